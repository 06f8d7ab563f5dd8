/*
 * Validates the declaration header: checkTag reads its eleven attributes in order, copying after
 * each call the validator's shared _integerValue and _attributeOK before the next read overwrites
 * them. aggregation then compares the control sum with cif_institutie plus the person count and
 * rejects periods up to 10.2016. _unicitateCNP is owned here but filled by each child Persoana, so
 * CNP uniqueness spans one declaration until initialization clears it.
 */
package m500validator.v0;

import dec.DECConst;

import java.util.HashSet;
import java.util.Set;

public class M500 extends DataObjectRoot
  {
    //  pentru identificare tag-urilor in controlul validarii "pe arbore"
    public final static int TAG_COUNT       = 1;

    //  ID-ul intern al tag-ului relativ
    public static final int ID_INT_M500        = 0;

    //  Atribute

    Set<String>         _unicitateCNP = new HashSet<String>();

    String        _luna;
    long          _luna_f;
    boolean       _luna_ok;

    String        _an;
    long          _an_f;
    boolean       _an_ok;

    String        _d_rec;
    long          _d_rec_f;
    boolean       _d_rec_ok;

    /**
     * Control sum; beyond its range check it is compared in aggregation.
     */
    String        _totalPlata_A;
    long          _totalPlata_A_f;
    boolean       _totalPlata_A_ok;

    String        _den_institutie;
    boolean       _den_institutie_ok;

    String        _cif_institutie;
    boolean       _cif_institutie_ok;

    String        _categ;
    long          _categ_f;
    boolean       _categ_ok;

    String        _nume_intocmit;
    boolean       _nume_intocmit_ok;

    String        _prenume_intocmit;
    boolean       _prenume_intocmit_ok;

    String        _telefon;
    long          _telefon_f;
    boolean       _telefon_ok;

    String        _mail;
    boolean       _mail_ok;

    public M500( ValidatorImpl validator, DataObjectRoot parent )
      {
        super( validator, parent, TAG_COUNT );
      }

    public void checkTag( int codTag )
      {
        startValidation( codTag );

        // Month 1 to 12 and year 2016 to 2100 are read first because extraction mode stops right
        // after them.
        _luna =  _validator.nextAttributeInInterval(1L,12L, "luna", 0, 1, 1 );
        _luna_f =  _validator._integerValue;
        _luna_ok =  _validator._attributeOK;

        _an =  _validator.nextAttributeInInterval(2016L,2100L, "an", 0, 1, 1 );
        _an_f =  _validator._integerValue;
        _an_ok =  _validator._attributeOK;

        // In extraction mode checkTag returns here, so the remaining fields keep what
        // initialization set and endValidation is not called for this tag.
        if ( _validator._extractValuesFlag==1 ) return;


        _d_rec =  _validator.nextAttributeInInterval(0L,0L, "d_rec", 0, 1, 0 );
        _d_rec_f =  _validator._integerValue;
        _d_rec_ok =  _validator._attributeOK;

        _totalPlata_A =  _validator.nextAttributeInInterval(DECConst.M_LONG_16,DECConst.LONG_16, "totalPlata_A", 0, 1, 1 );
        _totalPlata_A_f =  _validator._integerValue;
        _totalPlata_A_ok =  _validator._attributeOK;

        _den_institutie =  _validator.nextAttribute( "den_institutie", 100, 4, 1 );
        _den_institutie_ok =  _validator._attributeOK;

        // Read with the CUI checker; aggregation parses this string as a long only when the flag
        // below is true.
        _cif_institutie =  _validator.nextAttributeAsCui( "cif_institutie", 1 );
        _cif_institutie_ok =  _validator._attributeOK;

        // Allowed category codes come from the parameter list _categ.
        _categ =  _validator.nextAttributeInList( _params._categ, "categ", 0, 1, 1 );
        _categ_f =  _validator._integerValue;
        _categ_ok =  _validator._attributeOK;

        _nume_intocmit =  _validator.nextAttribute( "nume_intocmit", 75, 4, 1 );
        _nume_intocmit_ok =  _validator._attributeOK;

        _prenume_intocmit =  _validator.nextAttribute( "prenume_intocmit", 75, 4, 1 );
        _prenume_intocmit_ok =  _validator._attributeOK;

        _telefon =  _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_10, "telefon", 0, 1, 0 );
        _telefon_f =  _validator._integerValue;
        _telefon_ok =  _validator._attributeOK;

        _mail =  _validator.nextAttribute( "mail", 50, 4, 0 );
        _mail_ok =  _validator._attributeOK;

        endValidation( codTag );
      }

    public void aggregation( int codTag )
      {
        // Compared only when both inputs passed their own checks. Example: cif_institutie 123456
        // with 3 persons counted gives 123459, which totalPlata_A must equal, else R1 is reported.
        if ( _cif_institutie_ok && _totalPlata_A_ok )
          {
            long     sumaControl = Long.parseLong( _cif_institutie ) + _validator._cntPersoana;
            if ( _totalPlata_A_f != sumaControl )
              {
                _validator.addError( 1, "R1", "", 
                 _validator.fillParams( "atributul sumaControl (@0@) trebuie sa fie egal cu cif_institutie + contor(persoana) (@1@)", 
                  new Object[] { _totalPlata_A, Long.toString( sumaControl ) } ) );
              }
          }
          
        // perioada ca numar aaaall, pentru comparare corecta si la lunile 1-9
        if ( _an_f*100+_luna_f <= 201610L )
          _validator.addError( 1, "R7a-7b", "", "nu puteti depune o declaratie M500 pt. perioade anterioare lui 11.2016");

      }

    /**
     * Clearing the CNP set starts each declaration with no CNPs seen, since Persoana adds to it.
     */
    public void initialization()
      {
        _unicitateCNP.clear();
          _luna        = null;
          _luna_f      = 0;
          _luna_ok     = false;
          _an        = null;
          _an_f      = 0;
          _an_ok     = false;
          _d_rec        = null;
          _d_rec_f      = 0;
          _d_rec_ok     = false;
          _totalPlata_A        = null;
          _totalPlata_A_f      = 0;
          _totalPlata_A_ok     = false;
          _den_institutie        = null;
          _den_institutie_ok     = false;
          _cif_institutie        = null;
          _cif_institutie_ok     = false;
          _categ        = null;
          _categ_f      = 0;
          _categ_ok     = false;
          _nume_intocmit        = null;
          _nume_intocmit_ok     = false;
          _prenume_intocmit        = null;
          _prenume_intocmit_ok     = false;
          _telefon        = null;
          _telefon_f      = 0;
          _telefon_ok     = false;
          _mail        = null;
          _mail_ok     = false;
      }

  }
