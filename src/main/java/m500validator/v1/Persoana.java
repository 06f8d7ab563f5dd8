/*
 * Validates one person entry of the declaration and checks it against its deletion flag, the
 * report count and the CNPs already seen. checkTag reads cnp, nume, prenume and stergere from the
 * shared validator. aggregation applies the cross-attribute rules and records the cnp in the
 * parent M500's set. The parent must be an M500, because aggregation casts it.
 */
package m500validator.v1;

import dec.DECConst;

public class Persoana extends DataObjectRoot {

    /**
     * A single tag, so codTag must be 0 to fit _attribFullList.
     */
    final static public int TAG_COUNT = 1;
    //                                   (pozitile ID_INT din AttributeList)
    final static public int ID_INT_PERSOANA = 0;
    //                                   "camp"
    String _cnp;                        // 0
    long _cnp_f;
    boolean _cnp_ok;
    String _nume;                       // 0
    boolean _nume_ok;                       
    String _prenume;                    // 0
    boolean _prenume_ok;
    String _stergere;                   // 0
    long _stergere_f;
    boolean _stergere_ok;


    // Constructor
    public Persoana(ValidatorImpl validator, DataObjectRoot parent) {
        super(validator, parent, TAG_COUNT);
    }

    /**
     * Each value and flag is copied right after its read, because the validator overwrites its
     * shared fields on the next one.
     */
    public void checkTag(int codTag) {

        startValidation(codTag);

        // atribut                  in1                         in2 min max req

        this._cnp = this._validator.nextAttributeInInterval(DECConst.LONG_0,                  DECConst.LONG_13,  "cnp",              0, 
                                                1,     1);
        this._cnp_f = this._validator._integerValue;
        this._cnp_ok = this._validator._attributeOK;

        // The names pass 0 in the req column. Whether they must appear depends on stergere, and
        // aggregation decides that.
        this._nume = this._validator.nextAttribute("nume",     75, 4, 0);
        this._nume_ok = this._validator._attributeOK;

        this._prenume = this._validator.nextAttribute("prenume",  75, 4, 0);
        this._prenume_ok = this._validator._attributeOK;

        this._stergere = this._validator.nextAttributeInInterval(1l,                          2l,  "stergere",       0, 
                                                1,      0);
        this._stergere_f = this._validator._integerValue;
        this._stergere_ok = this._validator._attributeOK;

        this.endValidation(codTag);

    }

    /*
     3.  Coerenta atribute
     3.1  Daca stergere = 1 , atunci nume si prenume nu trebuie sa fie completate
     3.2 Daca stergere <> 1, atunci nume si prenume trebuie sa fie completate
     3.3.1 Daca stergere <> 1 , atunci trebuie sa existe cel putin un raport
     3.3.2 Daca stergere=1 atunci nu trebuie sa existe nici un raport
     3.4. cnp trebuie sa fie unic in declaratie
     */
    public void aggregation(int codTag) {

        // Throws ClassCastException if the parent is not an M500.
        M500 m500 = (M500) this._parent;
        // With stergere 1, one filled name is enough to raise the error. With any other stergere
        // value, including 2, one missing name is enough.
        if (this._stergere_f == 1 && (this._nume != null || this._prenume != null)) {
            this._validator.addError(1, "R10-11.1", "", this._validator.fillParams("daca stergere = 1 atunci nume (@0@) si prenume (@1@) nu trebuie sa fie completate", new Object[] {this._nume, this._prenume}));
        }
        if (this._stergere_f != 1 && (this._nume == null || this._prenume == null)) {
            this._validator.addError(1, "R10-11.2", "", this._validator.fillParams("daca stergere <> 1 atunci nume (@0@) si prenume (@1@) trebuie sa fie completate", new Object[] {this._nume, this._prenume}));
        }
        // Reads _cntRaport as it is when this method runs. The else-if means at most one of the
        // two report errors is raised per person.
        if (this._stergere_f != 1 && this._validator._cntRaport == 0) {
            this._validator.addError(1, "R12", "", "daca stergere <> 1 atunci trebuie sa existe cel putin un raport");
        } else if (this._stergere_f == 1 && this._validator._cntRaport != 0) {
            this._validator.addError(1, "R12", "", "daca stergere = 1 atunci nu trebuie sa existe nici un raport");
        }
        // The first occurrence of a cnp is recorded, and each later one raises R9. A null _cnp is
        // stored as well, because HashSet accepts null, so a second null would also be reported.
        if (m500._unicitateCNP.contains(this._cnp)) {
            this._validator.addError(1, "R9", "", this._validator.fillParams("cnp (@0@) a mai fost declarat in aceasta declaratie", new Object[] {this._cnp}));
        } else {
            m500._unicitateCNP.add(this._cnp);
        }
    }

    public void initialization() {
        this._cnp = null;
        this._cnp_f = 0L;
        this._cnp_ok = false;
        this._nume = null;
        this._nume_ok = false;
        this._prenume = null;
        this._prenume_ok = false;
        this._stergere = null;
        this._stergere_f = 0L;
        this._stergere_ok = false;
    }

}
