/*
 * Test helper that reads a declaration from src/test/resources and applies text replacements to
 * it. It writes the result to a temporary file, runs a Validator on that file, and reduces the
 * Validator's error lines to a sorted set of codes that tests compare against.
 */
package m500validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.util.Set;
import java.util.TreeSet;

/**
 * Runs the validator on a declaration from src/test/resources, after replacing text in it
 * (pairs: text, replacement).
 */
final class Declaration {

    static Validator validate(String file, Connection db, String... replacements) throws Exception {
        String text = new String(Files.readAllBytes(Paths.get("src/test/resources", file)), StandardCharsets.UTF_8);
        for (int i = 0; i < replacements.length; i += 2) {
            // Each target must still occur when its turn comes, so a pair whose text is missing
            // fails the test instead of validating an unchanged file.
            assertTrue(text.contains(replacements[i]), "lipseste din " + file + ": " + replacements[i]);
            text = text.replace(replacements[i], replacements[i + 1]);
        }
        Path path = Files.createTempFile("m500", ".xml");
        try {
            Files.write(path, text.getBytes(StandardCharsets.UTF_8));
            Validator validator = new Validator();
            validator.parseDocument(path.toString(), db);
            return validator;
        } finally {
            // Runs even when parseDocument throws, so no temporary file is left behind.
            Files.delete(path);
        }
    }

    // codurile erorilor: "linia N: COD mesaj"
    static Set<String> codes(Validator validator) {
        Set<String> codes = new TreeSet<String>();
        for (String error : validator.getErrors())
            codes.add(error.split(" ")[2]);
        return codes;
    }

    static Set<String> codes(String... codes) {
        return new TreeSet<String>(java.util.Arrays.asList(codes));
    }

    static void assertCodes(Object expected, Validator validator) {
        // The full error list is the failure message, so a mismatch shows every line.
        assertEquals(expected, codes(validator), validator.getErrors().toString());
    }

}
