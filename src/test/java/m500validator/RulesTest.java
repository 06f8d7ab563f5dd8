/*
 * Parameterized tests in which each case takes a correct sample declaration, applies replacements
 * through Declaration.validate with no connection, and expects exactly the given set of error
 * codes. rule splits its code string on spaces, so "R31,32,33 R46" expects two codes, and the
 * first of them contains commas. SPECIALITATI, IULIE and CATEG_8 are reusable lists of replacement
 * pairs that join puts in front of case-specific pairs.
 */
package m500validator;

import static m500validator.Declaration.assertCodes;
import static m500validator.Declaration.codes;
import static m500validator.Declaration.validate;

import java.util.stream.Stream;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * The rules in aggregation of each structure: each case breaks one rule of a correct declaration.
 */
class RulesTest {

    /**
     * Two pairs that delete the specialitate_functie, structura_aprobata and
     * specialitate_structura attributes. The leading or trailing space is part of each target, so
     * no double space is left behind. They are used together with categ changes.
     */
    private static final String[] SPECIALITATI = {" specialitate_functie=\"3\" structura_aprobata=\"2\"", "",
        "specialitate_structura=\"4\" ", ""};
    /**
     * Moves the second declaration from month 8 to month 7 and shifts its end date back by the
     * same month. The class rules below are then reached before the mandatory-attribute check that
     * the later comment describes.
     */
    private static final String[] IULIE = {"luna=\"8\"", "luna=\"7\"", "2017-08-31", "2017-07-31"};

    private static Arguments rule(String codes, String... replacements) {
        // An empty code string would split into one empty code, so the case that expects no error
        // calls codes() directly instead of rule.
        return Arguments.of(codes(codes.split(" ")), replacements);
    }

    /**
     * First-declaration pairs: specialties removed, categ 5 changed to 8, and norma 7 changed to
     * 1.
     */
    private static final String[] CATEG_8 = join(SPECIALITATI, "categ=\"5\"", "categ=\"8\"", "norma=\"7\"", "norma=\"1\"");

    private static String[] join(String[] first, String... more) {
        // copyOf pads with nulls up to the new length, and arraycopy fills that space with the
        // extra pairs. For 4 + 4 strings the result holds 8, with first's pairs first. This order
        // matters because validate applies the pairs in sequence.
        String[] all = java.util.Arrays.copyOf(first, first.length + more.length);
        System.arraycopy(more, 0, all, first.length, more.length);
        return all;
    }

    static Stream<Arguments> rulesV0() {
        // Cases for m500_v0.xml. R39 appears twice: once for adding valuta RON, and once for
        // CATEG_8 alone. CATEG_8 with valuta EUR added expects no code at all.
        return Stream.of(
            rule("R1", "12345676", "12345677"),
            rule("R7a-7b", "luna=\"12\"", "luna=\"10\"", "2016-12-15", "2016-10-15"),
            rule("R9", "2850202123457", "1800101123456"),
            rule("R10-11.1", "stergere=\"1\"", "stergere=\"1\" nume=\"Pop\""),
            rule("R10-11.2", "nume=\"Ionescu\" ", ""),
            rule("R12", "stergere=\"1\"", "nume=\"Pop\" prenume=\"Ana\""),
            rule("R12", "nume=\"Ionescu\" prenume=\"Maria\" data_plecare=\"2016-12-15\"", "stergere=\"1\""),
            rule("R12.a", "stergere=\"1\"", "stergere=\"1\" data_plecare=\"2016-12-01\""),
            rule("R12.a.1", "2016-12-15", "2016-11-15"),
            rule("R14.a.1", "tip_raport=\"1\"", "tip_raport=\"4\""),
            rule("R14.a.2", "tip_raport=\"1\"", "tip_raport=\"1\" den_rap=\"x\""),
            rule("R21", "functie=\"226301\"", "functie=\"2221XX\""),
            rule("R22", "functie=\"226301\"", "functie=\"226301\" alta_functie=\"x\""),
            rule("R27", join(SPECIALITATI, "categ=\"5\"", "categ=\"2\"", "norma=\"7\"", "norma=\"1\"")),
            rule("R30", "nr_clase_suplimentare=\"0\"", "nr_clase_suplimentare=\"2\""),
            rule("R31", join(SPECIALITATI, "categ=\"5\"", "categ=\"1\"")),
            rule("R32,33,34", "specialitate_structura=\"4\" ", ""),
            rule("R32,33,34", "categ=\"5\"", "categ=\"1\"", "norma=\"7\"", "norma=\"1\""),
            rule("R39", "salariu_brut=\"5200\"", "salariu_brut=\"5200\" valuta=\"RON\""),
            rule("R39", CATEG_8),
            Arguments.of(codes(), join(CATEG_8, "salariu_brut=\"5200\"", "salariu_brut=\"5200\" valuta=\"EUR\"")),
            rule("R42", "explicatie_alt_venit=\"prima\" ", ""),
            rule("R46", " nr_ture=\"3\"", ""));
    }

    static Stream<Arguments> rulesV1() {
        // Cases for m500_v1.xml. Where a bare value such as "2015-06-01" is the target,
        // String.replace changes every occurrence of it in the file, not just one attribute.
        // "ATRIBUT R19" expects both codes when functie is removed and categ becomes 9.
        return Stream.of(
            rule("R1", "42213083", "42213082"),
            rule("R9", "2900404123459", "1750303123458"),
            rule("R10-11.1", "stergere=\"1\"", "stergere=\"1\" nume=\"Pop\""),
            rule("R10-11.2", "nume=\"Marin\" ", ""),
            rule("R12", "stergere=\"1\"", "nume=\"Pop\" prenume=\"Ana\""),
            rule("R12", "nume=\"Georgescu\" prenume=\"Vlad\"", "stergere=\"1\""),
            rule("R13.c.1", "data_plecare=\"2017-08-31\" ", ""),
            rule("R13.c.2", "data_inceput=\"2015-06-01\"", "data_inceput=\"2015-06-01\" data_plecare=\"2017-08-20\""),
            rule("R13.c.3", "2015-06-01", "2017-09-01"),
            rule("R13.c.3", "2017-08-31", "2017-07-31"),
            rule("R13.c.4", "2010-01-01", "2017-08-31"),
            rule("R13.d.1", "cod_cor=\"242101\" ", ""),
            rule("R13.d.2", "tip_raport=\"4\"", "tip_raport=\"4\" cod_cor=\"1\""),
            rule("R14.a.1", "den_rap=\"contract\" ", ""),
            rule("R14.a.2", "tip_raport=\"1\"", "tip_raport=\"1\" den_rap=\"x\""),
            rule("R19", "categ=\"2\"", "categ=\"9\""),
            rule("ATRIBUT R19", " functie=\"242101\"", "", "categ=\"2\"", "categ=\"9\""),
            rule("R20", "alta_functie=\"consilier\" ", ""),
            rule("R21", "explicatie_functie=\"proiect\" ", ""),
            rule("R26", "vechime=\"20\" ", ""),
            // din 2017-08 atributele claselor sunt verificate ca obligatorii, inainte de regulile 27.1-29.1
            rule("ATRIBUT", "clasa_totala=\"55\"", ""),
            rule("R27.1", join(IULIE, "clasa_totala=\"55\"", "")),
            rule("R28.1", join(IULIE, "nr_clase_suplimentare=\"0\" ", "")),
            rule("R29", join(IULIE, "explicatie_supliment=\"doctorat\" ", "")),
            rule("R29.1", join(IULIE, "explicatie_supliment=\"\"", "explicatie_supliment=\"x\"")),
            rule("R30", "norma=\"1\"", "norma=\"7\""),
            rule("R31,32,33", "norma=\"1\"", "norma=\"1\" specialitate_functie=\"3\""),
            rule("R31,32,33 R46", "categ=\"2\"", "categ=\"5\""),
            rule("R38", "salariu_brut=\"4100\"", "salariu_brut=\"4100\" valuta=\"EUR\""),
            rule("R42", "tip_venit=\"2\"", "tip_venit=\"78\""));
    }

    @ParameterizedTest
    @MethodSource("rulesV0")
    void rulesOfFirstStructure(Object expected, String[] replacements) throws Exception {
        // The sets are compared for equality, so a case also fails when the broken rule triggers
        // any extra code.
        assertCodes(expected, validate("m500_v0.xml", null, replacements));
    }

    @ParameterizedTest
    @MethodSource("rulesV1")
    void rulesOfSecondStructure(Object expected, String[] replacements) throws Exception {
        assertCodes(expected, validate("m500_v1.xml", null, replacements));
    }

}
