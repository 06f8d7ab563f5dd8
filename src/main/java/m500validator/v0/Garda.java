/*
 * Validates one garda tag: checkTag reads its eight attributes in a fixed order from the
 * validator's current attribute list, keeping for each the raw string, the numeric value and a
 * validity flag. Each read leaves its number in _integerValue and its verdict in _attributeOK,
 * which the next read overwrites, so both are copied right after each call. The raw strings are
 * what DbAccessImpl.insertGarda sends to the database. aggregation runs no cross-field rules, and
 * initialization clears every field for reuse.
 */
package m500validator.v0;

import dec.DECConst;

public class Garda extends DataObjectRoot
  {
    //  pentru identificare tag-urilor in controlul validarii "pe arbore"
    public final static int TAG_COUNT       = 1;

    //  ID-ul intern al tag-ului relativ
    public static final int ID_INT_GARDA       = 0;

    //  Atribute

    String  _specialitate_garda;
    long  _specialitate_garda_f;
    boolean _specialitate_garda_ok;
    String  _nr_linie;
    long  _nr_linie_f;
    boolean _nr_linie_ok;
    String  _nr_ore_lucrat;
    long  _nr_ore_lucrat_f;
    boolean _nr_ore_lucrat_ok;
    String  _nr_ore_nelucrat;
    long  _nr_ore_nelucrat_f;
    boolean _nr_ore_nelucrat_ok;
    String  _spor_lucrat_procent;
    long  _spor_lucrat_procent_f;
    boolean _spor_lucrat_procent_ok;
    String  _spor_nelucrat_procent;
    long  _spor_nelucrat_procent_f;
    boolean _spor_nelucrat_procent_ok;
    String  _total_spor_lucrat;
    long  _total_spor_lucrat_f;
    boolean _total_spor_lucrat_ok;
    String  _total_spor_nelucrat;
    long  _total_spor_nelucrat_f;
    boolean _total_spor_nelucrat_ok;
    
    public Garda( ValidatorImpl validator, DataObjectRoot parent )
      {
        super( validator, parent, TAG_COUNT );
      }

    public void checkTag( int codTag )
      {
        // Hands the validator the list saved for this tag index, null on the first pass, so it
        // must come before any read.
        startValidation( codTag );
        
        // The allowed values come from _params._specialitate_structura.
        _specialitate_garda =  _validator.nextAttributeInList( _params._specialitate_structura, "specialitate_garda", 0, 1, 1 );
        _specialitate_garda_f =  _validator._integerValue;
        _specialitate_garda_ok =  _validator._attributeOK;

        // Bounds for this and the later numeric fields come from DECConst constants; the reads
        // follow the same order insertGarda binds.
        _nr_linie =  _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_2, "nr_linie", 0, 1, 1 );
        _nr_linie_f =  _validator._integerValue;
        _nr_linie_ok =  _validator._attributeOK;

        _nr_ore_lucrat =  _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_5, "nr_ore_lucrat", 0, 1, 1 );
        _nr_ore_lucrat_f =  _validator._integerValue;
        _nr_ore_lucrat_ok =  _validator._attributeOK;

        _nr_ore_nelucrat =  _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_5, "nr_ore_nelucrat", 0, 1, 1 );
        _nr_ore_nelucrat_f =  _validator._integerValue;
        _nr_ore_nelucrat_ok =  _validator._attributeOK;

        _spor_lucrat_procent =  _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_3, "spor_lucrat_procent", 0, 1, 1 );
        _spor_lucrat_procent_f =  _validator._integerValue;
        _spor_lucrat_procent_ok =  _validator._attributeOK;

        _spor_nelucrat_procent =  _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_3, "spor_nelucrat_procent", 0, 1, 1 );
        _spor_nelucrat_procent_f =  _validator._integerValue;
        _spor_nelucrat_procent_ok =  _validator._attributeOK;

        _total_spor_lucrat =  _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15, "total_spor_lucrat", 0, 1, 1 );
        _total_spor_lucrat_f =  _validator._integerValue;
        _total_spor_lucrat_ok =  _validator._attributeOK;

        _total_spor_nelucrat =  _validator.nextAttributeInInterval(DECConst.LONG_0,DECConst.LONG_15, "total_spor_nelucrat", 0, 1, 1 );
        _total_spor_nelucrat_f =  _validator._integerValue;
        _total_spor_nelucrat_ok =  _validator._attributeOK;

        // Runs only after all eight reads, so the list saved under this tag index covers the whole
        // tag.
        endValidation( codTag );
      }

    /**
     * Garda has no rules that compare fields, so nothing runs here.
     */
    public void aggregation( int codTag )
      {

      }

    /**
     * Resets strings to null, numbers to 0 and flags to false so values from the previous garda
     * cannot carry into the next one.
     */
    public void initialization()
      {
          _specialitate_garda        = null;
          _specialitate_garda_f      = 0;
          _specialitate_garda_ok     = false;
          _nr_linie        = null;
          _nr_linie_f      = 0;
          _nr_linie_ok     = false;
          _nr_ore_lucrat        = null;
          _nr_ore_lucrat_f      = 0;
          _nr_ore_lucrat_ok     = false;
          _nr_ore_nelucrat        = null;
          _nr_ore_nelucrat_f      = 0;
          _nr_ore_nelucrat_ok     = false;
          _spor_lucrat_procent        = null;
          _spor_lucrat_procent_f      = 0;
          _spor_lucrat_procent_ok     = false;
          _spor_nelucrat_procent        = null;
          _spor_nelucrat_procent_f      = 0;
          _spor_nelucrat_procent_ok     = false;
          _total_spor_lucrat        = null;
          _total_spor_lucrat_f      = 0;
          _total_spor_lucrat_ok     = false;
          _total_spor_nelucrat        = null;
          _total_spor_nelucrat_f      = 0;
          _total_spor_nelucrat_ok     = false;
      }

  }
