/*
 * Integration tests that validate the two sample declarations with a live database connection,
 * then read back what was stored in the m500_loader tables. Before each test the schema is dropped
 * with cascade and recreated from src/main/sql/m500_loader.sql, so every test starts from empty
 * tables. The connection is closed after each test. Stored rows are compared as strings built by
 * rows, where columns are joined with "|" and SQL NULL appears as null.
 */
package m500validator;

import static m500validator.Declaration.assertCodes;
import static m500validator.Declaration.codes;
import static m500validator.Declaration.validate;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Loads declarations into a fresh m500_loader schema; the server comes from M500_DB_URL
 * (.ci/test starts one).
 */
class LoaderTest {

    private Connection _db;

    @BeforeEach
    void freshSchema() throws Exception {
        // When M500_DB_URL is unset, getenv gives null and getConnection fails, so each test
        // errors in setup without a reachable server.
        _db = DriverManager.getConnection(System.getenv("M500_DB_URL"));
        try (Statement statement = _db.createStatement()) {
            statement.execute("drop schema if exists m500_loader cascade");
            // The whole script text goes to a single execute call. It runs after the drop, so the
            // tables it creates hold no rows from earlier tests.
            statement.execute(new String(Files.readAllBytes(Paths.get("src/main/sql/m500_loader.sql")), StandardCharsets.UTF_8));
        }
    }

    @AfterEach
    void close() throws Exception {
        // JDBC defines close on an already closed connection as a no-op, which the test that
        // closes the connection early relies on.
        _db.close();
    }

    // the rows of a query, each as its columns joined by "|"
    private List<String> rows(String query) throws Exception {
        List<String> rows = new ArrayList<String>();
        try (Statement statement = _db.createStatement(); ResultSet result = statement.executeQuery(query)) {
            while (result.next()) {
                StringBuilder row = new StringBuilder();
                // JDBC columns are numbered from 1. The separator is added only before the second
                // and later columns.
                for (int i = 1; i <= result.getMetaData().getColumnCount(); i++)
                    row.append(i > 1 ? "|" : "").append(result.getString(i));
                rows.add(row.toString());
            }
        }
        return rows;
    }

    @Test
    void loadsDeclarationOfFirstStructure() throws Exception {
        // one error, stored by end_declaratie
        assertEquals("Spitalul Orasenesc", validate("m500_v0.xml", _db, "12345676", "12345677").getInfo()._denumire);
        // The replaced control sum is what is stored as totalPlata_A, and nr_erori is 1. This
        // matches the single R1 code that RulesTest expects for the same replacement.
        assertEquals("[12|2016|0|12345677|Spitalul Orasenesc|12345674|5|null|Popescu|Ion|0212345678|ion@spital.ro|1]",
            rows("select luna, an, d_rec, totalPlata_A, den_institutie, cif_institutie, categ, cod_caen, nume_intocmit,"
                + " prenume_intocmit, telefon, mail, nr_erori from m500_loader.m500").toString());
        // Persons come back in id order. The second one is marked stergere 1 and has no name or
        // departure date.
        assertEquals("[1800101123456|Ionescu|Maria|null|2016-12-15, 2850202123457|null|null|1|null]",
            rows("select cnp, nume, prenume, stergere, data_plecare from m500_loader.persoana p"
                + " join m500_loader.m500 m on m.id = p.m500_id order by p.id").toString());
        assertEquals("[1800101123456|1|226301|5|3|2|60|0|7|3|2|4|4500|1|5200|null|null|null|null]",
            rows("select cnp, tip_raport, functie, studii, gradatie, grad, clasa_totala, nr_clase_suplimentare, norma,"
                + " specialitate_functie, structura_aprobata, specialitate_structura, salariu_incadrare, norme_sal,"
                + " salariu_brut, valuta, den_rap, tip_rap, cod_cor from m500_loader.raport r"
                + " join m500_loader.persoana p on p.id = r.persoana_id").toString());
        // Two sume rows for the same raport, in id order. The second has tip_venit 78 with an
        // explanation text and zero shifts.
        assertEquals("[226301|1|null|L153/2017|25|1125|3|null, 226301|78|prima|L153/2017|0|300|0|null]",
            rows("select functie, tip_venit, explicatie_alt_venit, baza_legala, val_procent, valoare, nr_ture, nr_clase"
                + " from m500_loader.sume s join m500_loader.raport r on r.id = s.raport_id order by s.id").toString());
        assertEquals("[226301|4|1|24|8|75|40|810|144]",
            rows("select functie, specialitate_garda, nr_linie, nr_ore_lucrat, nr_ore_nelucrat, spor_lucrat_procent,"
                + " spor_nelucrat_procent, total_spor_lucrat, total_spor_nelucrat from m500_loader.garda g"
                + " join m500_loader.raport r on r.id = g.raport_id").toString());
    }

    @Test
    void loadsDeclarationOfSecondStructure() throws Exception {
        assertEquals("42213080", validate("m500_v1.xml", _db).getInfo()._cif);
        // This declaration has no errors, so nr_erori is 0. The telephone that ValidatorTest sees
        // as an empty string is stored as null.
        assertEquals("[8|2017|42213083|42213080|2|8411|null|0]",
            rows("select luna, an, totalPlata_A, cif_institutie, categ, cod_caen, telefon, nr_erori from m500_loader.m500").toString());
        // Only the third person is marked for deletion, and it carries no name.
        assertEquals("[1750303123458|Georgescu|null, 2900404123459|Marin|null, 1650505123450|null|1]",
            rows("select cnp, nume, stergere from m500_loader.persoana p"
                + " join m500_loader.m500 m on m.id = p.m500_id order by p.id").toString());
        // The two raport rows differ in kind. The first has cod_cor, an end date and tip_raport 1.
        // The second has tip_raport 4 with den_rap and alta_functie, and no cod_cor or end date.
        assertEquals("[1750303123458|2|2010-01-01|2017-08-31|242101|1|null|2|doctorat|50|null,"
                + " 2900404123459|1|2015-06-01|null|null|4|contract|0|null|null|consilier]",
            rows("select cnp, tip_rap, data_inceput, r.data_plecare, cod_cor, tip_raport, den_rap, nr_clase_suplimentare,"
                + " explicatie_supliment, alte_drepturi1, alta_functie from m500_loader.raport r"
                + " join m500_loader.persoana p on p.id = r.persoana_id order by r.id").toString());
        assertEquals("[242101|2|null|L153/2017|10|390|null|null]",
            rows("select cod_cor, tip_venit, explicatie_alt_venit, baza_legala, val_procent, valoare, nr_ture, nr_clase"
                + " from m500_loader.sume s join m500_loader.raport r on r.id = s.raport_id").toString());
        assertEquals("[242101|1|1|16|0|50|0|200|0]",
            rows("select cod_cor, specialitate_garda, nr_linie, nr_ore_lucrat, nr_ore_nelucrat, spor_lucrat_procent,"
                + " spor_nelucrat_procent, total_spor_lucrat, total_spor_nelucrat from m500_loader.garda g"
                + " join m500_loader.raport r on r.id = g.raport_id").toString());
    }

    @Test
    void connectionThatCannotPrepareTheCallsIsAnError() throws Exception {
        _db.close();
        Validator validator = validate("m500_v1.xml", _db);
        // The test passes only if validate returns normally and the only code reported is DB. An
        // exception escaping the failed database calls would fail it instead.
        assertCodes(codes("DB"), validator);
    }

}
