package m500validator.v1;

import m500validator.Parameters;

/**
 * Base for the validated data levels. It holds backlinks to the validator, the parameters and the
 * parent, plus one saved attribute list per tag id.
 */
public abstract class DataObjectRoot {

    ValidatorImpl _validator;           // backlink la validator
    Parameters _params;                 // backlink la obiectul Parameters
    DataObjectRoot _parent;             // backlink la obiectul parinte
    Object[] _attribFullList;           // structura pt. verificarea atributelor

    // Constructor
    public DataObjectRoot(ValidatorImpl validator, DataObjectRoot parent, int countTags) {
        _validator = validator;
        _parent = parent;
        // This must run after _validator is assigned, because setParams reads from it.
        setParams();
        // A count of 0 still gets one slot, so tag id 0 is always a valid index into
        // _attribFullList.
        if (countTags == 0) {
            countTags = 1;
        }
        _attribFullList = new Object[countTags];
        for (int i = 0; i < countTags; i++) {
            _attribFullList[i] = null;
        }
    }

    // Constructor
    public DataObjectRoot(ValidatorImpl validator, DataObjectRoot parent) {
        this(validator, parent, 1);
    }

    public abstract void checkTag(int codTag);

    public abstract void aggregation(int codTag);

    public abstract void initialization();

    protected void startValidation(int idTag) {
        // On the first use of a tag the slot is still null, so the validator starts without a
        // saved list.
        _validator.initializeAtribList(_attribFullList[idTag]);
    }

    protected void endValidation(int idTag) {
        Object fullList = _validator.finalizeAttribCheck();
        // salvez listele de atribute proprii nivelului, pt. date comune din colectii
        if (fullList != null) {
            _attribFullList[idTag] = fullList;
        }
    }

    public void setParent(DataObjectRoot parent) {
        _parent = parent;
    }

    // pointer params local catre params din validator, actualizat cu indexOfPair
    public void setParams() {
        // The cast fails with ClassCastException if the validator returns anything other than
        // Parameters.
        _params = (Parameters) _validator.getParams();
        _params._indexOfPair = _validator._info._indexOfPair;
    }

}
