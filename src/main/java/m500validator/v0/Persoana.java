/*
 * Validates one person entry: checkTag reads cnp, nume, prenume, stergere and data_plecare, in the
 * order insertPersoana binds them. aggregation applies the cross-field rules: stergere 1 forbids
 * names, reports and data_plecare, while any other value requires both names and at least one
 * report. It also ties data_plecare to the declaration's year and month and records the CNP in the
 * parent M500's set to catch repeats.
 */
package m500validator.v0;

import dec.DECConst;

import java.util.Date;

public class Persoana extends DataObjectRoot
  {
    //  pentru identificare tag-urilor in controlul validarii "pe arbore"
    public final static int TAG_COUNT       = 1;

    //  ID-ul intern al tag-ului relativ
    public static final int ID_INT_PERSOANA    = 0;

    //  Atribute

    String  _cnp;
    long  _cnp_f;
    boolean _cnp_ok;
    String _nume;
    boolean _nume_ok;
    String _prenume;
    boolean _prenume_ok;
    String  _stergere;
    long  _stergere_f;
    boolean _stergere_ok;
    String  _data_plecare;
    Date  _data_plecare_f;
    boolean _data_plecare_ok;
    
    public Persoana( ValidatorImpl validator, DataObjectRoot parent )
      {
        super( validator, parent, TAG_COUNT );
      }

    public void checkTag( int codTag )
      {
        startValidation( codTag );
        
        _cnp =  _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_13, "cnp", 0, 1, 1 );
        _cnp_f =  _validator._integerValue;
        _cnp_ok =  _validator._attributeOK;

        _nume =  _validator.nextAttribute( "nume", 75, 4, 0 );
        _nume_ok =  _validator._attributeOK;

        _prenume =  _validator.nextAttribute( "prenume", 75, 4, 0 );
        _prenume_ok =  _validator._attributeOK;

        _stergere =  _validator.nextAttributeInInterval(1L,2L, "stergere", 0, 1, 0 );
        _stergere_f =  _validator._integerValue;
        _stergere_ok =  _validator._attributeOK;

        // Read with type 3, and its value is taken from _dateValue rather than _integerValue.
        _data_plecare =  _validator.nextAttribute( "data_plecare", 0, 3, 0 );
        _data_plecare_f =  _validator._dateValue;
        _data_plecare_ok =  _validator._attributeOK;

        endValidation( codTag );
      }

    public void aggregation( int codTag )
      {
        // The parent must be the M500 object; any other type makes this cast throw.
        M500     declaratie = (M500 )_parent;

        if ( _stergere_f==1 && (_nume!=null || _prenume!=null) )
          _validator.addError( 1, "R10-11.1", "", 
           _validator.fillParams( "daca stergere = 1 atunci nume (@0@) si prenume (@1@) nu trebuie sa fie completate", new Object[] {_nume, _prenume} ) );
           
        // Presence is tested only by null checks on the raw strings.
        if ( _stergere_f!=1 && (_nume==null || _prenume==null) )
          _validator.addError( 1, "R10-11.2", "", 
          _validator.fillParams( "daca stergere <> 1 atunci nume (@0@) si prenume (@1@) trebuie sa fie completate", new Object[] { _nume, _prenume } ) );
           
        // _cntRaport comes from the validator, not from this object; the else-if gives at most one
        // R12 error per person.
        if ( _stergere_f!=1 && _validator._cntRaport==0 )
          _validator.addError( 1, "R12", "", "daca stergere <> 1 atunci trebuie sa existe cel putin un raport" );
        else if ( _stergere_f==1 && _validator._cntRaport!=0 )
          _validator.addError( 1, "R12", "", "daca stergere = 1 atunci nu trebuie sa existe nici un raport" );
        
        if ( _stergere_f==1 && _data_plecare!=null )
          _validator.addError( 1, "R12.a", "", "daca stergere = 1 atunci nu trebuie sa existe campul data_plecare" );

        // Date.getYear counts from 1900 and getMonth from 0, hence the +1900 and +1: a date in
        // March 2017 gives 117+1900=2017 and 2+1=3, matching an 2017 and luna 3.
        if ( _data_plecare_f!=null && (_data_plecare_f.getYear()+1900!=declaratie._an_f || _data_plecare_f.getMonth()+1!=declaratie._luna_f) )
          _validator.addError( 1, "R12.a.1", "", 
           _validator.fillParams( "daca data_plecare este completata atunci anul si luna de la data_plecare (@0@) = anul.luna de raportare (@1@.@2@)", 
            new Object[] { _data_plecare, declaratie._an, declaratie._luna } ) );

        // The first occurrence is added and each later one with the same CNP raises R9, so repeats
        // are caught across all persons under this parent.
        if ( declaratie._unicitateCNP.contains( _cnp  ) )
          _validator.addError( 1, "R9", "", 
           _validator.fillParams( "cnp (@0@) a mai fost declarat in aceasta declaratie", new Object[] { _cnp } ) );
        else  declaratie._unicitateCNP.add( _cnp );

      }

    /**
     * Resets every field so a reused object starts the next person empty; the CNP set lives on the
     * parent and is not touched here.
     */
    public void initialization()
      {
          _cnp        = null;
          _cnp_f      = 0;
          _cnp_ok     = false;
          _nume        = null;
          _nume_ok     = false;
          _prenume        = null;
          _prenume_ok     = false;
          _stergere        = null;
          _stergere_f      = 0;
          _stergere_ok     = false;
          _data_plecare        = null;
          _data_plecare_f      = null;
          _data_plecare_ok     = false;
      }

  }
