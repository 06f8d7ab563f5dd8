/*
 * Validates the attributes of one guard element and keeps, for each one, its text, its numeric
 * value and a validity flag. checkTag opens the attribute check for its tag id with
 * startValidation, reads eight attributes in a fixed order from the shared validator, and closes
 * the check with endValidation. aggregation adds no cross-field rule. initialization clears every
 * field so the instance can be reused for the next element. DbAccessImpl.insertGarda later sends
 * the stored strings to the database.
 */
package m500validator.v1;

import dec.DECConst;

public class Garda extends DataObjectRoot {

    /**
     * Sizes the inherited _attribFullList to one entry, so 0 (ID_INT_GARDA) is the only codTag
     * that fits the array.
     */
    final static public int TAG_COUNT = 1;
    //                                   (pozitile ID_INT din AttributeList)
    final static public int ID_INT_GARDA = 0;
    //                                   "camp"
    String _specialitate_garda;         // 0
    /**
     * Every attribute keeps three fields: the text returned by the validator, the validator's
     * _integerValue after that read, and its _attributeOK flag.
     */
    long _specialitate_garda_f;
    boolean _specialitate_garda_ok;
    String _nr_linie;                   // 0
    long _nr_linie_f;
    boolean _nr_linie_ok;
    String _nr_ore_lucrat;              // 0
    long _nr_ore_lucrat_f;
    boolean _nr_ore_lucrat_ok;
    String _nr_ore_nelucrat;            // 0
    long _nr_ore_nelucrat_f;
    boolean _nr_ore_nelucrat_ok;
    String _spor_lucrat_procent;        // 0
    long _spor_lucrat_procent_f;
    boolean _spor_lucrat_procent_ok;
    String _spor_nelucrat_procent;      // 0
    long _spor_nelucrat_procent_f;
    boolean _spor_nelucrat_procent_ok;
    String _total_spor_lucrat;          // 0
    long _total_spor_lucrat_f;
    boolean _total_spor_lucrat_ok;
    String _total_spor_nelucrat;        // 0
    long _total_spor_nelucrat_f;
    boolean _total_spor_nelucrat_ok;


    // Constructor
    public Garda(ValidatorImpl validator, DataObjectRoot parent) {
        super(validator, parent, TAG_COUNT);
    }

    /**
     * The validator reports the parsed number and the validity in shared fields that the next read
     * overwrites. Each value must therefore be copied right after its own call, as below, and
     * reordering the lines would pair values with the wrong attribute.
     */
    public void checkTag(int codTag) {

        startValidation(codTag);

        // atribut                                  in1                             in2     min max req
        
        this._specialitate_garda = this._validator.nextAttributeInList(this._params._specialitate_structura,"specialitate_garda",           0,
                                                1,      1);
        this._specialitate_garda_f = this._validator._integerValue;
        this._specialitate_garda_ok = this._validator._attributeOK;

        // The interval bounds come from DECConst. The two hour counts share one upper bound, the
        // two percentages another, and the two totals a third.
        this._nr_linie = this._validator.nextAttributeInInterval(DECConst.LONG_0,     DECConst.LONG_2,  "nr_linie",                 0,
                                                1,      1);
        this._nr_linie_f = this._validator._integerValue;
        this._nr_linie_ok = this._validator._attributeOK;

        this._nr_ore_lucrat = this._validator.nextAttributeInInterval(DECConst.LONG_0,    DECConst.LONG_5,  "nr_ore_lucrat",             0,
                                                 1,   1);
        this._nr_ore_lucrat_f = this._validator._integerValue;
        this._nr_ore_lucrat_ok = this._validator._attributeOK;

        this._nr_ore_nelucrat = this._validator.nextAttributeInInterval(DECConst.LONG_0,   DECConst.LONG_5,  "nr_ore_nelucrat",            0,
                                                 1,   1);
        this._nr_ore_nelucrat_f = this._validator._integerValue;
        this._nr_ore_nelucrat_ok = this._validator._attributeOK;

        this._spor_lucrat_procent = this._validator.nextAttributeInInterval(DECConst.LONG_0,       DECConst.LONG_3,  "spor_lucrat_procent",           0,
                                                 1,  1);
        this._spor_lucrat_procent_f = this._validator._integerValue;
        this._spor_lucrat_procent_ok = this._validator._attributeOK;

        this._spor_nelucrat_procent = this._validator.nextAttributeInInterval(DECConst.LONG_0,      DECConst.LONG_3,  "spor_nelucrat_procent",         0,
                                                 1,  1);
        this._spor_nelucrat_procent_f = this._validator._integerValue;
        this._spor_nelucrat_procent_ok = this._validator._attributeOK;

        this._total_spor_lucrat = this._validator.nextAttributeInInterval(DECConst.LONG_0,         DECConst.LONG_15, "total_spor_lucrat",             0,
                                                 1,  1);
        this._total_spor_lucrat_f = this._validator._integerValue;
        this._total_spor_lucrat_ok = this._validator._attributeOK;

        this._total_spor_nelucrat = this._validator.nextAttributeInInterval(DECConst.LONG_0,        DECConst.LONG_15,"total_spor_nelucrat",            0,
                                                 1,  1);
        this._total_spor_nelucrat_f = this._validator._integerValue;
        this._total_spor_nelucrat_ok = this._validator._attributeOK;
        
        // Stores the finalized attribute list in slot codTag of _attribFullList, but only when the
        // validator returns a non-null list.
        this.endValidation(codTag);
        
    }

    /**
     * Nothing links the guard attributes to each other or to the parent, so there is no check to
     * run.
     */
    public void aggregation(int codTag) {
    }

    /**
     * Resets every field to null, 0 or false, so values from an earlier element cannot carry over
     * into the next one.
     */
    public void initialization() {
        this._specialitate_garda = null;
        this._specialitate_garda_f = 0L;
        this._specialitate_garda_ok = false;
        this._nr_linie = null;
        this._nr_linie_f = 0L;
        this._nr_linie_ok = false;
        this._nr_ore_lucrat = null;
        this._nr_ore_lucrat_f = 0L;
        this._nr_ore_lucrat_ok = false;
        this._nr_ore_nelucrat = null;
        this._nr_ore_nelucrat_f = 0L;
        this._nr_ore_nelucrat_ok = false;
        this._spor_lucrat_procent = null;
        this._spor_lucrat_procent_f = 0L;
        this._spor_lucrat_procent_ok = false;
        this._spor_nelucrat_procent = null;
        this._spor_nelucrat_procent_f = 0L;
        this._spor_nelucrat_procent_ok = false;
        this._total_spor_lucrat = null;
        this._total_spor_lucrat_f = 0L;
        this._total_spor_lucrat_ok = false;
        this._total_spor_nelucrat = null;
        this._total_spor_nelucrat_f = 0L;
        this._total_spor_nelucrat_ok = false;
    }

}
