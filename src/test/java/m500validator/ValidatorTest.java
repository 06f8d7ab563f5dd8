/*
 * Tests what the validator reports for the sample declarations. They cover the Info read from a
 * correct file of each structure, how the period selects between the two structures, and framework
 * checks on attributes, element structure, namespace and XML form. Each case edits a declaration
 * through Declaration.validate with no connection and compares error codes as sets.
 * countsOfChildElements instead searches the joined error text.
 */
package m500validator;

import static m500validator.Declaration.assertCodes;
import static m500validator.Declaration.codes;
import static m500validator.Declaration.validate;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import dec.Info;

class ValidatorTest {

    @Test
    void correctDeclarationOfFirstStructure() throws Exception {
        Validator validator = validate("m500_v0.xml", null);
        assertCodes(codes(), validator);
        Info info = validator.getInfo();
        // _indexOfPair 0 marks the first structure. In this declaration _luna and _perioada hold
        // the same value, 12.
        assertEquals(0, info._indexOfPair);
        assertEquals("L", info._tipPerioada);
        assertEquals("12", info._luna);
        assertEquals("12", info._perioada);
        assertEquals("2016", info._an);
        assertEquals("0", info._rec);
        assertEquals("12345676", info._sumaControl);
        assertEquals("Spitalul Orasenesc", info._denumire);
        assertEquals("12345674", info._cif);
        assertEquals("0212345678", info._telefon);
        assertEquals("ion@spital.ro", info._mail);
    }

    @Test
    void correctDeclarationOfSecondStructure() throws Exception {
        Validator validator = validate("m500_v1.xml", null);
        assertCodes(codes(), validator);
        Info info = validator.getInfo();
        assertEquals(1, info._indexOfPair);
        assertEquals("8", info._luna);
        assertEquals("2017", info._an);
        // For this declaration Info gives empty strings, not null, for _rec and _telefon.
        assertEquals("", info._rec);
        assertEquals("42213083", info._sumaControl);
        assertEquals("Primaria Comunei", info._denumire);
        assertEquals("42213080", info._cif);
        assertEquals("", info._telefon);
    }

    @Test
    void periodPicksTheStructure() throws Exception {
        // from 2017-03 the second structure, before it the first, whatever the namespace
        assertEquals(1, validate("m500_v1.xml", null, "luna=\"8\"", "luna=\"3\"").getInfo()._indexOfPair);
        // 2017-02 falls before the boundary, so the first structure is chosen, and the v1
        // namespace of this file is then reported as NAMESPACE.
        Validator validator = validate("m500_v1.xml", null, "luna=\"8\"", "luna=\"2\"");
        assertEquals(0, validator.getInfo()._indexOfPair);
        assertTrue(codes(validator).contains("NAMESPACE"));
        // The reverse case: the v0 file moved to 2017-03 is read as the second structure, and its
        // namespace does not match that structure.
        validator = validate("m500_v0.xml", null, "an=\"2016\"", "an=\"2017\"", "luna=\"12\"", "luna=\"3\"");
        assertEquals(1, validator.getInfo()._indexOfPair);
        assertTrue(codes(validator).contains("NAMESPACE"));
    }

    static Stream<Arguments> errors() {
        // Each case breaks one check. gradatie 6 and studii 8 are not among the accepted values,
        // and 2016-12-32 and 2016-12-5 are not valid dates. An 87-character text is rejected, as
        // are a changed cif and a cif with a letter. An empty mail gives no code. An added
        // trimestru attribute gives ATRIBUT, and so does a missing or empty baza_legala.
        return Stream.of(
            // atribute
            Arguments.of(codes("ATRIBUT"), new String[] {"gradatie=\"3\"", "gradatie=\"x\""}),
            Arguments.of(codes("ATRIBUT"), new String[] {"gradatie=\"3\"", "gradatie=\"6\""}),
            Arguments.of(codes("ATRIBUT"), new String[] {"studii=\"5\"", "studii=\"8\""}),
            Arguments.of(codes("ATRIBUT"), new String[] {"functie=\"226301\"", "functie=\"226399\""}),
            Arguments.of(codes("ATRIBUT"), new String[] {"2016-12-15", "2016-12-32"}),
            Arguments.of(codes("ATRIBUT"), new String[] {"2016-12-15", "2016-12-5"}),
            Arguments.of(codes("ATRIBUT"), new String[] {"\"Popescu\"", "\"Popescu Popescu Popescu Popescu Popescu Popescu Popescu Popescu Popescu Popescu Popescu\""}),
            Arguments.of(codes("ATRIBUT"), new String[] {"12345674", "12345675"}),
            Arguments.of(codes("ATRIBUT"), new String[] {"12345674", "1234567A"}),
            Arguments.of(codes("ATRIBUT"), new String[] {"baza_legala=\"L153/2017\" val_procent=\"25\"", "val_procent=\"25\""}),
            Arguments.of(codes("ATRIBUT"), new String[] {"baza_legala=\"L153/2017\" val_procent=\"25\"", "baza_legala=\"\" val_procent=\"25\""}),
            Arguments.of(codes(), new String[] {"ion@spital.ro", ""}),
            Arguments.of(codes("ATRIBUT"), new String[] {"luna=\"12\"", "luna=\"12\" trimestru=\"4\""}),
            // structura
            Arguments.of(codes("STRUCTURA"), new String[] {"total_spor_nelucrat=\"144\"/>",
                "total_spor_nelucrat=\"144\"/><sume tip_venit=\"1\" baza_legala=\"L\" val_procent=\"0\" valoare=\"1\" nr_ture=\"1\"/>"}),
            Arguments.of(codes("STRUCTURA"), new String[] {"<garda ", "<tura/><garda "}),
            Arguments.of(codes("NAMESPACE"), new String[] {"declaratie:v1", "declaratie:v2"}),
            Arguments.of(codes("XML"), new String[] {"</M500>", "</M500"}),
            // fara functie se raporteaza doar atributul lipsa
            Arguments.of(codes("ATRIBUT"), new String[] {" functie=\"226301\"", ""}));
    }

    @ParameterizedTest
    @MethodSource("errors")
    void checksOfTheFramework(Object expected, String[] replacements) throws Exception {
        assertCodes(expected, validate("m500_v0.xml", null, replacements));
    }

    @Test
    void countsOfChildElements() throws Exception {
        // The check looks at message text, so it covers the child name, the count 2 and the parent
        // raport filled into the STRUCTURA count message.
        Validator validator = validate("m500_v0.xml", null, "<garda ", "<garda nr_linie=\"2\"/><garda ");
        assertTrue(validator.getErrors().toString().contains("garda apare de 2 ori in raport"), validator.getErrors().toString());
    }

}
