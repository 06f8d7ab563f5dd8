/*
 * Sends validated M500 declaration data to the database through functions of the m500_loader
 * package. connectDB must run first: it opens the base connection and prepares one callable
 * statement per function, and every later call reuses those statements. Each insert method copies
 * the text fields of one data object into its statement, executes it and hands the outcome to
 * establishResults. endDeclaratie passes an integer error code to end_declaratie and returns the
 * text it gets back.
 */
package m500validator.v1;

import dec.DECDbAccessRoot;
import dec.LogTrace;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;

public class DbAccessImpl extends DECDbAccessRoot {

    /**
     * Prepared in connectDB and null until then, like the statements below.
     */
    private CallableStatement cstmtEndDeclaratie;

    /**
     * The five insert statements share one layout: slot 1 is a VARCHAR output, slot 2 an INTEGER
     * output, and slots from 3 on take the object's fields as strings, in the order the called
     * function lists them.
     */
    private CallableStatement cstmtM500;
    private CallableStatement cstmtPersoana;
    private CallableStatement cstmtRaport;
    private CallableStatement cstmtSume;
    private CallableStatement cstmtGarda;

    /**
     * Returns the base connectDB result once every statement is prepared. If any step throws, the
     * exception text is returned instead; statements prepared before the failure stay set and
     * later ones stay null.
     */
    @Override
    public String connectDB(Connection connection) {
        String ret = null;
        try {
            ret = super.connectDB(connection);
            // _connection is inherited and is used only after super.connectDB has run.
            cstmtEndDeclaratie = _connection.prepareCall("{? = call m500_loader.end_declaratie(?, ?)}");

            cstmtM500 = _connection.prepareCall("{? = call m500_loader.insert_M500_v1(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
            cstmtPersoana = _connection.prepareCall("{? = call m500_loader.insert_persoana_v1(?, ?, ?, ?, ?)}");
            cstmtRaport = _connection.prepareCall("{? = call m500_loader.insert_raport_v1(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
            cstmtSume = _connection.prepareCall("{? = call m500_loader.insert_sume(?, ?, ?, ?, ?, ?, ?, ?)}");
            cstmtGarda = _connection.prepareCall("{? = call m500_loader.insert_garda(?, ?, ?, ?, ?, ?, ?, ?, ?)}");

            return ret;
        } catch (Throwable ex) {
            return ex.toString();
        }
    }

    /**
     * Uses the same two output slots as the inserts, with the error code bound to slot 3. A
     * failure while executing and a failure while reading the outputs both become type 4 plus the
     * exception text, so the caller always receives a string.
     */
    public String endDeclaratie(int err) {
        String str = null;
        int typeErr = 0;
        try {
            cstmtEndDeclaratie.registerOutParameter(1, Types.VARCHAR);
            cstmtEndDeclaratie.registerOutParameter(2, Types.INTEGER);
            cstmtEndDeclaratie.setInt(3, err);
            cstmtEndDeclaratie.execute();
            // The reads have their own catch, so a failure here still sets type 4 instead of
            // leaving typeErr at 0.
            try {
                str = cstmtEndDeclaratie.getString(1);
                typeErr = cstmtEndDeclaratie.getInt(2);
            } catch (Throwable ex) {
                typeErr = 4;
                str = ex.toString();
            }
        } catch (Throwable ex) {
            typeErr = 4;
            str = ex.toString();
        }
        // Only types above 1 are logged, at level 2. For example, a returned type 1 is silent,
        // while an exception (type 4) is logged. The text is returned in both cases.
        if (typeErr > 1) {
            LogTrace.log("eroare endDeclaratie: " + str, 2);
        }
        return str;
    }

    /**
     * Binds twelve declaration fields to slots 3 through 14. _cod_caen goes last, in slot 14, even
     * though M500.checkTag reads it before the preparer's names, so the order here follows the
     * function's parameters.
     */
    public String insertM500(M500 m500) {
        String type = "M500";
        try {
            // The outputs are registered again on every call because the same statement object
            // serves each declaration.
            cstmtM500.registerOutParameter(1, Types.VARCHAR);
            cstmtM500.registerOutParameter(2, Types.INTEGER);
            cstmtM500.setString(3, m500._luna);
            cstmtM500.setString(4, m500._an);
            cstmtM500.setString(5, m500._d_rec);
            cstmtM500.setString(6, m500._totalPlata_A);
            cstmtM500.setString(7, m500._den_institutie);
            cstmtM500.setString(8, m500._cif_institutie);
            cstmtM500.setString(9, m500._categ);
            cstmtM500.setString(10, m500._nume_intocmit);
            cstmtM500.setString(11, m500._prenume_intocmit);
            cstmtM500.setString(12, m500._telefon);
            cstmtM500.setString(13, m500._mail);
            cstmtM500.setString(14, m500._cod_caen);
            cstmtM500.execute();
            // The same type label is passed on the success path and on the failure path, so both
            // results name the record kind.
            return establishResults(cstmtM500, type);
        } catch (Throwable ex) {
            // Any Throwable becomes a result with type 4. This includes the NullPointerException
            // raised when connectDB has not prepared the statement.
            return establishResults(ex.toString(), 4, type);
        }
    }

    /**
     * Binds the four person attributes to slots 3 to 6. Fields that are still null, as
     * Persoana.initialization leaves them, are passed to setString as null.
     */
    public String insertPersoana(Persoana persoana) {
        String type = "persoana";
        try {
            cstmtPersoana.registerOutParameter(1, Types.VARCHAR);
            cstmtPersoana.registerOutParameter(2, Types.INTEGER);
            cstmtPersoana.setString(3, persoana._cnp);
            cstmtPersoana.setString(4, persoana._nume);
            cstmtPersoana.setString(5, persoana._prenume);
            cstmtPersoana.setString(6, persoana._stergere);
            cstmtPersoana.execute();
            return establishResults(cstmtPersoana, type);
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }

    /**
     * Binds 28 report fields to slots 3 through 30. This matches the 29 placeholders inside the
     * call plus the return slot.
     */
    public String insertRaport(Raport raport) {
        String type = "raport";
        try {
            cstmtRaport.registerOutParameter(1, Types.VARCHAR);
            cstmtRaport.registerOutParameter(2, Types.INTEGER);
            cstmtRaport.setString(3, raport._tip_raport);
            cstmtRaport.setString(4, raport._functie);
            cstmtRaport.setString(5, raport._alta_functie);
            cstmtRaport.setString(6, raport._explicatie_functie);
            cstmtRaport.setString(7, raport._studii);
            cstmtRaport.setString(8, raport._gradatie);
            cstmtRaport.setString(9, raport._grad);
            cstmtRaport.setString(10, raport._alt_grad);
            cstmtRaport.setString(11, raport._vechime);
            cstmtRaport.setString(12, raport._clasa_totala);
            cstmtRaport.setString(13, raport._nr_clase_suplimentare);
            cstmtRaport.setString(14, raport._explicatie_supliment);
            cstmtRaport.setString(15, raport._norma);
            cstmtRaport.setString(16, raport._specialitate_functie);
            cstmtRaport.setString(17, raport._structura_aprobata);
            cstmtRaport.setString(18, raport._specialitate_structura);
            cstmtRaport.setString(19, raport._salariu_incadrare);
            cstmtRaport.setString(20, raport._norme_sal);
            cstmtRaport.setString(21, raport._salariu_brut);
            cstmtRaport.setString(22, raport._valuta);
            cstmtRaport.setString(23, raport._den_rap);
            cstmtRaport.setString(24, raport._tip_rap);
            cstmtRaport.setString(25, raport._data_inceput);
            cstmtRaport.setString(26, raport._data_plecare);
            cstmtRaport.setString(27, raport._cod_cor);
            cstmtRaport.setString(28, raport._alte_drepturi1);
            cstmtRaport.setString(29, raport._alte_drepturi2);
            cstmtRaport.setString(30, raport._alte_drepturi3);
            cstmtRaport.execute();
            return establishResults(cstmtRaport, type);
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }

    /**
     * Seven amount fields go to slots 3 through 9, all as their text form.
     */
    public String insertSume(Sume sume) {
        String type = "sume";
        try {
            cstmtSume.registerOutParameter(1, Types.VARCHAR);
            cstmtSume.registerOutParameter(2, Types.INTEGER);
            cstmtSume.setString(3, sume._tip_venit);
            cstmtSume.setString(4, sume._explicatie_alt_venit);
            cstmtSume.setString(5, sume._baza_legala);
            cstmtSume.setString(6, sume._val_procent);
            cstmtSume.setString(7, sume._valoare);
            cstmtSume.setString(8, sume._nr_ture);
            cstmtSume.setString(9, sume._nr_clase);
            cstmtSume.execute();
            return establishResults(cstmtSume, type);
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }

    /**
     * Eight guard fields go to slots 3 through 10, in the same order Garda.checkTag reads them.
     * The strings are sent, not the numeric values kept beside them.
     */
    public String insertGarda(Garda garda) {
        String type = "garda";
        try {
            cstmtGarda.registerOutParameter(1, Types.VARCHAR);
            cstmtGarda.registerOutParameter(2, Types.INTEGER);
            cstmtGarda.setString(3, garda._specialitate_garda);
            cstmtGarda.setString(4, garda._nr_linie);
            cstmtGarda.setString(5, garda._nr_ore_lucrat);
            cstmtGarda.setString(6, garda._nr_ore_nelucrat);
            cstmtGarda.setString(7, garda._spor_lucrat_procent);
            cstmtGarda.setString(8, garda._spor_nelucrat_procent);
            cstmtGarda.setString(9, garda._total_spor_lucrat);
            cstmtGarda.setString(10, garda._total_spor_nelucrat);
            cstmtGarda.execute();
            return establishResults(cstmtGarda, type);
        } catch (Throwable ex) {
            return establishResults(ex.toString(), 4, type);
        }
    }

}
