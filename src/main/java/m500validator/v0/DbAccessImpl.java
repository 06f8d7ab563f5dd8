/*
 * Loads a validated m500 declaration into the database through stored functions of the m500_loader
 * package. connectDB prepares one callable statement per function after the root connects, and
 * each insert method reuses its statement, binding the fields of one data object as strings in the
 * order its checkTag reads them. In every call the function result is parameter 1, an integer out
 * parameter is parameter 2, and inputs start at index 3. connectDB must therefore succeed before
 * any insert or endDeclaratie; otherwise the null statement throws and the failure takes the type
 * 4 path like any other error.
 */
package m500validator.v0;

import dec.DECDbAccessRoot;
import dec.LogTrace;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;

public class DbAccessImpl extends DECDbAccessRoot
  {

    /**
     * Prepared once in connectDB and reused for every row of that kind.
     */
    private CallableStatement cstmtEndDeclaratie;
    private CallableStatement cstmtM500;
    private CallableStatement cstmtPersoana;
    private CallableStatement cstmtRaport;
    private CallableStatement cstmtSume;
    private CallableStatement cstmtGarda;
    
    public DbAccessImpl() 
      {
      }

    @Override
    public String connectDB( Connection dbConnection )
      {
        String ret = null;
        try
          {
            // The root's result stays the return value unless a later step throws.
            ret = super.connectDB( dbConnection );

            // The placeholder count in each call string must equal the highest index bound in the
            // matching method: for end_declaratie, 1 result plus 2 arguments gives indices 1 to 3.
            this.cstmtEndDeclaratie = 
             _connection.prepareCall( "{? = call m500_loader.end_declaratie(?, ?)}" );
            this.cstmtM500 = 
             _connection.prepareCall( "{? = call m500_loader.insert_M500(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}" );
            this.cstmtPersoana = 
             _connection.prepareCall( "{? = call m500_loader.insert_persoana(?, ?, ?, ?, ?, ?)}" );
            this.cstmtRaport = 
             _connection.prepareCall( "{? = call m500_loader.insert_raport(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}" );
            this.cstmtSume = 
             _connection.prepareCall( "{? = call m500_loader.insert_sume(?, ?, ?, ?, ?, ?, ?, ?)}" );
            this.cstmtGarda = 
             _connection.prepareCall( "{? = call m500_loader.insert_garda(?, ?, ?, ?, ?, ?, ?, ?, ?)}" );
          }
        catch ( Throwable ex)
          {
            // Any failure, including one from the root, replaces the result with the exception
            // text.
            ret = ex.toString();
          }
        return ret;
      }

    /**
     * Calls end_declaratie with err and returns the function's text result; a failure to run it or
     * to read its outputs sets type 4 and returns the exception text instead.
     */
    public String endDeclaratie(int err )
      {
        String str    = null;
        int    typeErr= 0;
        try
          {
            cstmtEndDeclaratie.registerOutParameter(1, Types.VARCHAR);
            cstmtEndDeclaratie.registerOutParameter(2, Types.INTEGER);
            cstmtEndDeclaratie.setInt             (3, err);
            cstmtEndDeclaratie.execute();
            // Reading the outputs has its own catch so a failure there still yields a message
            // rather than a null str.
            try
              {
                str = cstmtEndDeclaratie.getString(1);
                typeErr= cstmtEndDeclaratie.getInt(2);
              }
            catch (Throwable ex) { typeErr= 4; str = ex.toString(); }
          }
        catch (Throwable ex) { typeErr= 4; str = ex.toString(); }
        // Types 0 and 1 are not logged; anything above, including 4 from a caught exception, is
        // logged at level 2.
        if (typeErr> 1)
          LogTrace.log( "eroare endDeclaratie: "+str, 2 );
        return str;
      }

    /**
     * Binds the declaration header to insert_M500: 12 function arguments, the first being the
     * integer out parameter, so the 11 inputs fill indices 3 to 13.
     */
    public String insertM500(M500  m500) 
      {
        String type = "M500";
        try 
          {
            // Out parameters are registered again on each call before execute, on the reused
            // statement.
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
            cstmtM500.execute();
	    // Handling of the outputs, and of the exception path with type 4, is left to
	    // establishResults in the root.
	    return(establishResults(cstmtM500, type));
          }
        catch (Throwable ex) 
          {
	     return(establishResults(ex.toString(), 4, type));
          }
      }

    /**
     * Sends one person row: 6 arguments minus the out parameter gives the 5 inputs at indices 3 to
     * 7.
     */
    public String insertPersoana(Persoana  persoana) 
      {
        String type = "persoana";
        try 
          {
            cstmtPersoana.registerOutParameter(1, Types.VARCHAR);
            cstmtPersoana.registerOutParameter(2, Types.INTEGER);
              cstmtPersoana.setString(3, persoana._cnp);
              cstmtPersoana.setString(4, persoana._nume);
              cstmtPersoana.setString(5, persoana._prenume);
              cstmtPersoana.setString(6, persoana._stergere);
              cstmtPersoana.setString(7, persoana._data_plecare);
            cstmtPersoana.execute();
	    return(establishResults(cstmtPersoana, type));
          }
        catch (Throwable ex) 
          {
	     return(establishResults(ex.toString(), 4, type));
          }
      }

    /**
     * Sends one report row; the 21 inputs at indices 3 to 23 must stay in the order of the
     * function's argument list.
     */
    public String insertRaport(Raport  raport) 
      {
        String type = "raport";
        try 
          {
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
            cstmtRaport.execute();
	    return(establishResults(cstmtRaport, type));
          }
        catch (Throwable ex) 
          {
	     return(establishResults(ex.toString(), 4, type));
          }
      }

    /**
     * Sends one Sume row: 8 arguments, inputs at indices 3 to 9.
     */
    public String insertSume(Sume  sume) 
      {
        String type = "sume";
        try 
          {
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
	    return(establishResults(cstmtSume, type));
          }
        catch (Throwable ex) 
          {
	     return(establishResults(ex.toString(), 4, type));
          }
      }

    /**
     * Sends one Garda row: 9 arguments, inputs at indices 3 to 10, in the order Garda.checkTag
     * reads them.
     */
    public String insertGarda(Garda  garda) 
      {
        String type = "garda";
        try 
          {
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
	    return(establishResults(cstmtGarda, type));
          }
        catch (Throwable ex) 
          {
	     return(establishResults(ex.toString(), 4, type));
          }
      }
                
  }
