/*
 * Holds and validates one raport element of the declaration. checkTag pulls the element's
 * attributes one at a time from the shared ValidatorImpl. For each attribute it keeps the text,
 * the numeric value where one is read, and the validator's OK flag. aggregation then applies
 * cross-field rules, some of which read categ from the enclosing M500, and reports each breach
 * through addError. One instance is reused for every raport, so initialization has to clear the
 * previous element's values before checkTag runs.
 */
package m500validator.v0;

import dec.DECConst;

public class Raport extends DataObjectRoot {
	public static final int TAG_COUNT = 1;

	public static final int ID_INT_RAPORT = 0;

	/**
	 * Each attribute has a string field, a _f copy of the validator's _integerValue where a number
	 * is read, and an _ok copy of _attributeOK; the aggregation rules test the string against null
	 * to decide whether the attribute was filled.
	 */
	String _tip_raport;
	long _tip_raport_f;
	boolean _tip_raport_ok;
	String _den_rap;
	boolean _den_rap_ok;
	String _functie;
	boolean _functie_ok;
	String _alta_functie;
	boolean _alta_functie_ok;
	String _explicatie_functie;
	boolean _explicatie_functie_ok;
	String _studii;
	long _studii_f;
	boolean _studii_ok;
	String _gradatie;
	long _gradatie_f;
	boolean _gradatie_ok;
	String _grad;
	long _grad_f;
	boolean _grad_ok;
	String _alt_grad;
	boolean _alt_grad_ok;
	String _vechime;
	long _vechime_f;
	boolean _vechime_ok;
	String _clasa_totala;
	long _clasa_totala_f;
	boolean _clasa_totala_ok;
	String _nr_clase_suplimentare;
	long _nr_clase_suplimentare_f;
	boolean _nr_clase_suplimentare_ok;
	String _explicatie_supliment;
	boolean _explicatie_supliment_ok;
	String _norma;
	long _norma_f;
	boolean _norma_ok;
	String _specialitate_functie;
	long _specialitate_functie_f;
	boolean _specialitate_functie_ok;
	String _structura_aprobata;
	long _structura_aprobata_f;
	boolean _structura_aprobata_ok;
	String _specialitate_structura;
	long _specialitate_structura_f;
	boolean _specialitate_structura_ok;
	String _salariu_incadrare;
	long _salariu_incadrare_f;
	boolean _salariu_incadrare_ok;
	String _norme_sal;
	boolean _norme_sal_ok;
	String _salariu_brut;
	long _salariu_brut_f;
	boolean _salariu_brut_ok;
	String _valuta;
	boolean _valuta_ok;

	public Raport(ValidatorImpl validator, DataObjectRoot parent) {
		super(validator, parent, TAG_COUNT);
	}

	@Override
	public void checkTag(int codTag) {
		// All attribute reads sit between startValidation and endValidation for the same tag code.
		startValidation(codTag);
		// _integerValue and _attributeOK are validator fields rewritten by every read, so they are
		// copied right after the call that produced them; moving a copy below the next read would
		// store the next attribute's values instead.
		_tip_raport = _validator.nextAttributeInInterval(1L, 4L, "tip_raport", 0, 1, 1);
		_tip_raport_f = _validator._integerValue;
		_tip_raport_ok = _validator._attributeOK;
		// Attributes read with plain nextAttribute, such as den_rap, keep only their text and OK
		// flag and have no numeric field.
		_den_rap = _validator.nextAttribute("den_rap", 100, 4, 0);
		_den_rap_ok = _validator._attributeOK;
		// functie is read against a parameter list but no numeric value is kept; only its text is
		// used, by the XX suffix rule in aggregation.
		_functie = _validator.nextAttributeInList(_params._functie, "functie", 8, 4, 1);
		_functie_ok = _validator._attributeOK;
		_alta_functie = _validator.nextAttribute("alta_functie", 50, 4, 0);
		_alta_functie_ok = _validator._attributeOK;
		_explicatie_functie = _validator.nextAttribute("explicatie_functie", 100, 4, 0);
		_explicatie_functie_ok = _validator._attributeOK;
		_studii = _validator.nextAttributeInList(_params._studii, "studii", 0, 1, 1);
		_studii_f = _validator._integerValue;
		_studii_ok = _validator._attributeOK;
		_gradatie = _validator.nextAttributeInInterval(0L, 5L, "gradatie", 0, 1, 1);
		_gradatie_f = _validator._integerValue;
		_gradatie_ok = _validator._attributeOK;
		_grad = _validator.nextAttributeInList(_params._grad, "grad", 0, 1, 1);
		_grad_f = _validator._integerValue;
		_grad_ok = _validator._attributeOK;
		_alt_grad = _validator.nextAttribute("alt_grad", 100, 4, 0);
		_alt_grad_ok = _validator._attributeOK;
		_vechime = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_2, "vechime", 0, 1, 0);
		_vechime_f = _validator._integerValue;
		_vechime_ok = _validator._attributeOK;
		_clasa_totala = _validator.nextAttributeInInterval(0L, 110L, "clasa_totala", 0, 1, 1);
		_clasa_totala_f = _validator._integerValue;
		_clasa_totala_ok = _validator._attributeOK;
		_nr_clase_suplimentare = _validator.nextAttributeInInterval(0L, 110L, "nr_clase_suplimentare", 0, 1, 1);
		_nr_clase_suplimentare_f = _validator._integerValue;
		_nr_clase_suplimentare_ok = _validator._attributeOK;
		_explicatie_supliment = _validator.nextAttribute("explicatie_supliment", 1000, 4, 0);
		_explicatie_supliment_ok = _validator._attributeOK;
		_norma = _validator.nextAttributeInInterval(1L, 7L, "norma", 0, 1, 1);
		_norma_f = _validator._integerValue;
		_norma_ok = _validator._attributeOK;
		_specialitate_functie = _validator.nextAttributeInList(_params._specialitate_functie, "specialitate_functie", 0, 1, 0);
		_specialitate_functie_f = _validator._integerValue;
		_specialitate_functie_ok = _validator._attributeOK;
		_structura_aprobata = _validator.nextAttributeInList(_params._structura_aprobata, "structura_aprobata", 0, 1, 0);
		_structura_aprobata_f = _validator._integerValue;
		_structura_aprobata_ok = _validator._attributeOK;
		_specialitate_structura = _validator.nextAttributeInList(_params._specialitate_structura, "specialitate_structura", 0, 1, 0);
		_specialitate_structura_f = _validator._integerValue;
		_specialitate_structura_ok = _validator._attributeOK;
		_salariu_incadrare = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "salariu_incadrare", 0, 1, 1);
		_salariu_incadrare_f = _validator._integerValue;
		_salariu_incadrare_ok = _validator._attributeOK;
		_norme_sal = _validator.nextAttribute("norme_sal", 100, 4, 1);
		_norme_sal_ok = _validator._attributeOK;
		_salariu_brut = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15, "salariu_brut", 0, 1, 1);
		_salariu_brut_f = _validator._integerValue;
		_salariu_brut_ok = _validator._attributeOK;
		_valuta = _validator.nextAttributeInList(_params._valuta, "valuta", 3, 4, 0);
		_valuta_ok = _validator._attributeOK;
		endValidation(codTag);
	}

	@Override
	public void aggregation(int codTag) {
		// Raport's parent is the Persoana and that one's parent is the M500, as ValidatorImpl
		// wires them, so two hops reach the root whose _categ_f drives several rules below; the
		// cast fails if the tree is wired any other way.
		M500 dec = (M500)_parent._parent;

		if ((_alta_functie != null) && (_explicatie_functie == null))
			_validator.addError(1, "R22", "", _validator.fillParams("daca alta_functie (@0@) este completat, atunci explicatie_functie (@1@) trebuie completat",
					new Object[] {_alta_functie, _explicatie_functie}));
		// R21 checks the last two characters, so a functie such as 1234XX needs alta_functie,
		// while a null functie skips the check.
		if (_functie != null && _functie.endsWith("XX") && _alta_functie==null)
			_validator.addError(1, "R21", "", _validator.fillParams("daca ultimele 2 caractere din func\u021bie (@0@) sunt XX atunci alta_functie <> null ",
					new Object[] {_functie}));
		// R27 requires vechime only for categ 2, 3, 4 or 6; for categ 5, for example, a missing
		// vechime raises no error here.
		if ( (_vechime == null) && 
				(dec._categ_f == 2 || dec._categ_f == 3 || 
				 dec._categ_f == 4 || dec._categ_f == 6) )
			_validator.addError(1, "R27", "", _validator.fillParams("daca categ (@0@) este 2,3,4 sau 6 atunci campul vechime trebuie completat",
					new Object[] {dec._categ}));
		// R30 compares the numeric copy, so a count of 3 with no explanation fails while a count
		// of 0 passes.
		if ( (_nr_clase_suplimentare_f > 0) && (_explicatie_supliment == null) )
			_validator.addError(1, "R30", "", _validator.fillParams("daca nr_clase_suplimentare >0 atunci explicatie_supliment (@0@) trebuie completat",
					new Object[] {_explicatie_supliment}));
		// R31 rejects norma 7 outside categ 5, so categ 2 with norma 7 fails, while any other
		// norma passes whatever categ is.
		if (dec._categ_f != 5 && _norma_f==7)
			_validator.addError(1, "R31", "", _validator.fillParams("norma 7 este valabila numai pentru categ (@0@) =5",
					new Object[] {dec._categ}));
		// Under categ 5 all three specialty fields are required, and under any other categ all
		// three must be empty, so having exactly one of the three filled fails in either branch.
		if ( dec._categ_f == 5 ) {
			if (_specialitate_functie==null || _structura_aprobata==null || _specialitate_structura == null )
				_validator.addError(1, "R32,33,34", "", _validator.fillParams("daca categ=5 atunci specialitate_functie (@0@), structura_aprobata (@1@) si specialitate_structura (@2@)  trebuie completate",
					new Object[] {_specialitate_functie, _structura_aprobata, _specialitate_structura}));
		
		}else { //daca categ <>5
			if (_specialitate_functie!=null || _structura_aprobata!=null || _specialitate_structura != null )
				_validator.addError(1, "R32,33,34", "", _validator.fillParams("daca categ <> 5 atunci specialitate_functie (@0@), structura_aprobata (@1@) si specialitate_structura (@2@) nu trebuie completate",
						new Object[] {_specialitate_functie, _structura_aprobata, _specialitate_structura}));
		
			}
		// The error fires when valuta is literally RON, or when categ is 8 and valuta is absent; a
		// currency such as EUR never triggers it, and neither does a missing valuta outside categ
		// 8.
		if ( "RON".equals(_valuta) || (dec._categ_f == 8 && _valuta == null) )
			_validator.addError(1, "R39", "", "Campul valuta se completeaza daca moneda este alta decat RON sau daca categ = 8 ");
		// Together with the next rule, this makes den_rap required exactly when the numeric
		// tip_raport is 4 and forbidden for every other value.
		if ( _tip_raport_f == 4 && _den_rap == null )
			_validator.addError(1, "R14.a.1", "", "Pentru tip_raport=4 atributul den_raport trebuie completat");
		if ( _tip_raport_f != 4 && _den_rap != null )
			_validator.addError(1, "R14.a.2", "", _validator.fillParams("Pentru tip_raport (@0@) <> 4 atributul den_raport (@1@) nu trebuie completat",
					new Object[] {_tip_raport, _den_rap}));
}

	@Override
	public void initialization() {
		// Resets every field to null, 0 or false; ValidatorImpl calls this before each checkTag,
		// because a value left over from an earlier raport would otherwise feed the aggregation
		// rules of this one.
		_tip_raport = null;
		_tip_raport_f = 0;
		_tip_raport_ok = false;
		_den_rap = null;
		_den_rap_ok = false;
		_functie = null;
		_functie_ok = false;
		_alta_functie = null;
		_alta_functie_ok = false;
		_explicatie_functie = null;
		_explicatie_functie_ok = false;
		_studii = null;
		_studii_f = 0;
		_studii_ok = false;
		_gradatie = null;
		_gradatie_f = 0;
		_gradatie_ok = false;
		_grad = null;
		_grad_f = 0;
		_grad_ok = false;
		_alt_grad = null;
		_alt_grad_ok = false;
		_vechime = null;
		_vechime_f = 0;
		_vechime_ok = false;
		_clasa_totala = null;
		_clasa_totala_f = 0;
		_clasa_totala_ok = false;
		_nr_clase_suplimentare = null;
		_nr_clase_suplimentare_f = 0;
		_nr_clase_suplimentare_ok = false;
		_explicatie_supliment = null;
		_explicatie_supliment_ok = false;
		_norma = null;
		_norma_f = 0;
		_norma_ok = false;
		_specialitate_functie = null;
		_specialitate_functie_f = 0;
		_specialitate_functie_ok = false;
		_structura_aprobata = null;
		_structura_aprobata_f = 0;
		_structura_aprobata_ok = false;
		_specialitate_structura = null;
		_specialitate_structura_f = 0;
		_specialitate_structura_ok = false;
		_salariu_incadrare = null;
		_salariu_incadrare_f = 0;
		_salariu_incadrare_ok = false;
		_norme_sal = null;
		_norme_sal_ok = false;
		_salariu_brut = null;
		_salariu_brut_f = 0;
		_salariu_brut_ok = false;
		_valuta = null;
		_valuta_ok = false;
	}
}
