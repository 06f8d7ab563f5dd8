/*
 * Validates one sume element. checkTag reads its attributes in order from the shared validator,
 * storing the text, numeric value and OK flag of each. aggregation checks two rules, one of them
 * against categ of the root M500. As with Raport, one instance is reused for every sume, so
 * initialization clears it first.
 */
package m500validator.v0;

import dec.DECConst;

public class Sume extends DataObjectRoot {
	public static final int TAG_COUNT = 1;

	public static final int ID_INT_SUME = 0;

	String _tip_venit;
	long _tip_venit_f;
	boolean _tip_venit_ok;
	String _explicatie_alt_venit;
	boolean _explicatie_alt_venit_ok;
	String _baza_legala;
	boolean _baza_legala_ok;
	String _val_procent;
	long _val_procent_f;
	boolean _val_procent_ok;
	String _valoare;
	long _valoare_f;
	boolean _valoare_ok;
	String _nr_ture;
	long _nr_ture_f;
	boolean _nr_ture_ok;
	String _nr_clase;
	long _nr_clase_f;
	boolean _nr_clase_ok;

	public Sume(ValidatorImpl validator, DataObjectRoot parent) {
		super(validator, parent, TAG_COUNT);
	}

	@Override
	public void checkTag(int codTag) {
		startValidation(codTag);
		// Each value copy must follow its own read directly, since the next read overwrites
		// _integerValue and _attributeOK.
		_tip_venit = _validator.nextAttributeInList(_params._tip_venit, "tip_venit", 0, 1, 1);
		_tip_venit_f = _validator._integerValue;
		_tip_venit_ok = _validator._attributeOK;
		_explicatie_alt_venit = _validator.nextAttribute("explicatie_alt_venit", 100, 4, 0);
		_explicatie_alt_venit_ok = _validator._attributeOK;
		_baza_legala = _validator.nextAttribute("baza_legala", 100, 4, 1);
		_baza_legala_ok = _validator._attributeOK;
		_val_procent = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_3, "val_procent", 0, 1, 1);
		_val_procent_f = _validator._integerValue;
		_val_procent_ok = _validator._attributeOK;
		_valoare = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "valoare", 0, 1, 1);
		_valoare_f = _validator._integerValue;
		_valoare_ok = _validator._attributeOK;
		_nr_ture = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_2, "nr_ture", 0, 1, 0);
		_nr_ture_f = _validator._integerValue;
		_nr_ture_ok = _validator._attributeOK;
		_nr_clase = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_3, "nr_clase", 0, 1, 0);
		_nr_clase_f = _validator._integerValue;
		_nr_clase_ok = _validator._attributeOK;
		endValidation(codTag);
	}

	@Override
	public void aggregation(int codTag) {
	// Sume hangs under Raport, Raport under Persoana and Persoana under M500, hence three parent
	// hops to reach the root.
	M500 dec = (M500)_parent._parent._parent;

		// R42 tests the numeric copy of tip_venit, so only the value 78 demands an explanation
		// text.
		if ( _tip_venit_f == 78 && _explicatie_alt_venit == null )
			_validator.addError(1, "R42", "", "daca tip_venit=78 atunci explicatie_alt_venit trebuie sa fie completat");
		// R46 requires nr_ture under categ 5; under any other categ it may be left out.
		if ( dec._categ_f == 5 && _nr_ture == null )
			_validator.addError(1, "R46", "", "daca categ=5 atunci nr_ture trebuie sa fie completat");
}
	@Override
	public void initialization() {
		// Clears values from the previous sume so that a missing attribute in this one is not
		// mistaken for an old value.
		_tip_venit = null;
		_tip_venit_f = 0;
		_tip_venit_ok = false;
		_explicatie_alt_venit = null;
		_explicatie_alt_venit_ok = false;
		_baza_legala = null;
		_baza_legala_ok = false;
		_val_procent = null;
		_val_procent_f = 0;
		_val_procent_ok = false;
		_valoare = null;
		_valoare_f = 0;
		_valoare_ok = false;
		_nr_ture = null;
		_nr_ture_f = 0;
		_nr_ture_ok = false;
		_nr_clase = null;
		_nr_clase_f = 0;
		_nr_clase_ok = false;
	}
}
