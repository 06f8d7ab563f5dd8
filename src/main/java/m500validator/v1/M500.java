/*
 * Validates the header attributes of an M500 declaration and applies the rules that cover the
 * whole declaration. checkTag reads the attributes in order from the shared validator, and stops
 * after month and year when the validator is only extracting values. aggregation compares the
 * control sum with the validator's person counter and rejects periods up to 2016-10. The CNP set
 * is shared with the Persoana children, which reach it through their parent link. initialization
 * empties the set together with the fields.
 */
package m500validator.v1;

import dec.DECConst;

import java.util.HashSet;
import java.util.Set;

public class M500 extends DataObjectRoot {

    /**
     * Sizes _attribFullList to one entry, so codTag must be 0.
     */
    final static public int TAG_COUNT = 1;
    //                                   (pozitile ID_INT din AttributeList)
    final static public int ID_INT_M500 = 0;
    // colectie pt. verificarea unicitatii cnp in declaratie
    Set<String> _unicitateCNP = new HashSet<>();
    //                                   "camp"
    String _luna;                       // 0
    long _luna_f;
    boolean _luna_ok;
    String _an;                         // 0
    long _an_f;
    boolean _an_ok;
    String _d_rec;                      // 0
    long _d_rec_f;
    boolean _d_rec_ok;
    String _totalPlata_A;               // 0
    long _totalPlata_A_f;
    boolean _totalPlata_A_ok;
    String _den_institutie;             // 0
    boolean _den_institutie_ok;
    /**
     * Kept as text only. aggregation parses it with Long.parseLong to build the control sum.
     */
    String _cif_institutie;             // 0 este numeric
    boolean _cif_institutie_ok;
    String _categ;                      // 0
    long _categ_f;
    boolean _categ_ok;
    String _cod_caen;                   // 0
    boolean _cod_caen_ok;
    String _nume_intocmit;              // 0
    boolean _nume_intocmit_ok;
    String _prenume_intocmit;           // 0
    boolean _prenume_intocmit_ok;
    String _telefon;                    // 0
    long _telefon_f;
    boolean _telefon_ok;
    String _mail;                       // 0
    boolean _mail_ok;

    // Constructor
    public M500(ValidatorImpl validator, DataObjectRoot parent) {
        super(validator, parent, TAG_COUNT);
    }

    /**
     * Reads every attribute and copies the validator's shared _integerValue and _attributeOK
     * immediately after each read, because the next read overwrites them.
     */
    public void checkTag(int codTag) {

        startValidation(codTag);
        
        // atribut                                    in1                in2    min max req
        
        this._luna = this._validator.nextAttributeInInterval(1l,                         12l,  "luna",                        0, 
                                                1,     1);
        this._luna_f = this._validator._integerValue;
        this._luna_ok = this._validator._attributeOK;
        
        this._an = this._validator.nextAttributeInInterval(2016l,                    2100l,  "an",                            0, 
                                                1,     1);
        this._an_f = this._validator._integerValue;
        this._an_ok = this._validator._attributeOK;

        // la extragerea valorilor sunt necesare doar luna si an
        if (this._validator._extractValuesFlag == 1) {
            return;
        }
        
        // Both bounds are 0L, and the req column gets 0, unlike month and year, which get 1.
        this._d_rec       = this._validator.nextAttributeInInterval(0L,                 0L,  "d_rec",                    0, 
                                                 1,    0);
        this._d_rec_f = this._validator._integerValue;
        this._d_rec_ok = this._validator._attributeOK;

        this._totalPlata_A  = this._validator.nextAttributeInInterval(DECConst.M_LONG_16,      DECConst.LONG_16, "totalPlata_A",       0, 
                                                 1,    1);
        this._totalPlata_A_f = this._validator._integerValue;
        this._totalPlata_A_ok = this._validator._attributeOK;

        this._den_institutie = this._validator.nextAttribute("den_institutie",           100, 4, 1);
        this._den_institutie_ok = this._validator._attributeOK;

        // Only _cif_institutie_ok guards the later parse of this text in aggregation.
        this._cif_institutie = this._validator.nextAttributeAsCui("cif_institutie",         1);
        this._cif_institutie_ok = this._validator._attributeOK;

        // The allowed values for categ and cod_caen come from lists in _params. cod_caen passes 4
        // in both its min and max columns.
        this._categ = this._validator.nextAttributeInList(this._params._categ,"categ",                   0, 
                                                  1,   1);
        this._categ_f = this._validator._integerValue;
        this._categ_ok = this._validator._attributeOK;

        this._cod_caen = this._validator.nextAttributeInList(this._params._coduriCaen,"cod_caen",                 4, 
                                                    4,  1);
        this._cod_caen_ok = this._validator._attributeOK;

        this._nume_intocmit = this._validator.nextAttribute("nume_intocmit",            75, 4, 1);
        this._nume_intocmit_ok = this._validator._attributeOK;

        this._prenume_intocmit = this._validator.nextAttribute("prenume_intocmit",        75, 4, 1);
        this._prenume_intocmit_ok = this._validator._attributeOK;

        // telefon and mail pass 0 in the req column, while the attributes read before them pass 1.
        this._telefon = this._validator.nextAttributeInInterval(DECConst.LONG_0,      DECConst.LONG_10, "telefon",           0, 
                                                1,   0);
        this._telefon_f = this._validator._integerValue;
        this._telefon_ok = this._validator._attributeOK;

        this._mail = this._validator.nextAttribute("mail",               50, 4, 0);
        this._mail_ok = this._validator._attributeOK;

        this.endValidation(codTag);

    }

    /*
     Daca cif_institutie si totalPlata_A (suma control) sunt valide:

     totalPlata_A = cif_institutie + nr. persoane
     */
    public void aggregation(int codTag) {

        // Example: cif_institutie "123456" with three persons counted gives sumaControl 123459, so
        // totalPlata_A must be 123459. The check runs only when both attributes passed validation,
        // which keeps parseLong and the comparison away from rejected values.
        if (this._cif_institutie_ok && this._totalPlata_A_ok) {
            // _cntPersoana is read as it stands when aggregation runs. The result is therefore
            // only correct once every person of the declaration has been counted.
            long sumaControl = Long.parseLong(this._cif_institutie) + this._validator._cntPersoana;
            if (_totalPlata_A_f != sumaControl) {
                this._validator.addError(1, "R1", "", this._validator.fillParams("atributul sumaControl (@0@) trebuie sa fie egal cu cif_institutie + contor(persoana) (@1@)", new Object[] {this._totalPlata_A, Long.toString(sumaControl) }));
            }
        }
        // perioadele anterioare lui 11.2016 nu sunt acceptate
        if ((Long.toString(_an_f) + String.format("%02d", _luna_f)).compareTo("201610") <= 0) {
            this._validator.addError(1, "R7a-7b", "", "nu puteti depune o declaratie M500 pt. perioade anterioare lui 11.2016");
        }
    }

    /**
     * Also empties the CNP set, so CNPs recorded before this call are no longer reported as
     * duplicates.
     */
    public void initialization() {
        _unicitateCNP.clear();
        this._luna = null;
        this._luna_f = 0L;
        this._luna_ok = false;
        this._an = null;
        this._an_f = 0L;
        this._an_ok = false;
        this._d_rec = null;
        this._d_rec_f = 0L;
        this._d_rec_ok = false;
        this._totalPlata_A = null;
        this._totalPlata_A_f = 0L;
        this._totalPlata_A_ok = false;
        this._den_institutie = null;
        this._den_institutie_ok = false;
        this._cif_institutie = null;
        this._cif_institutie_ok = false;
        this._categ = null;
        this._categ_f = 0L;
        this._categ_ok = false;
        this._cod_caen = null;
        this._cod_caen_ok = false;
        this._nume_intocmit = null;
        this._nume_intocmit_ok = false;
        this._prenume_intocmit = null;
        this._prenume_intocmit_ok = false;
        this._telefon = null;
        this._telefon_f = 0L;
        this._telefon_ok = false;
        this._mail = null;
        this._mail_ok = false;
    }

}
