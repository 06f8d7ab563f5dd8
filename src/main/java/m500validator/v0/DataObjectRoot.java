/*
 * Base for the per-tag data objects: each keeps the validator, its parent object and one slot per
 * tag for the attribute list saved after validation. Subclasses bracket their attribute reads with
 * startValidation and endValidation on the same tag index, so the list saved at the end is handed
 * back to the validator on the next pass.
 */
package m500validator.v0;

import m500validator.Parameters;

public abstract class DataObjectRoot 
  {
    ValidatorImpl      _validator;

    Parameters         _params;

    DataObjectRoot     _parent;
    
    Object[]      _attribFullList;

    public DataObjectRoot( ValidatorImpl  validator, DataObjectRoot  parent, int tagCount )
      {
        _validator = validator;
        _parent    = parent;

        setParams();                  // initializeaza referinta la parametri

        // A zero count is raised to one so the array always has a slot for index 0.
        if ( tagCount==0 )  tagCount = 1;
        _attribFullList = new Object[ tagCount ];
        for ( int ind=0;  ind<tagCount;  ind++ )
          { _attribFullList[ ind ] = null; }
      }

    public DataObjectRoot( ValidatorImpl  validator, DataObjectRoot  parent )
      {
        this( validator, parent, 1 );
      }

    public abstract void checkTag( int codTag );

    public abstract void aggregation( int codTag );

    public abstract void initialization();

    protected void startValidation( int idTag )
      {
        // On the first pass the slot is still null.
        _validator.initializeAtribList( _attribFullList[ idTag ] );
      }

    protected void endValidation( int idTag )
      {
        Object fullList = _validator.finalizeAttribCheck();
        // A null result keeps the list saved earlier for this tag.
        if ( fullList!=null )
          _attribFullList[ idTag ] = fullList;
      }

    public void setParent( DataObjectRoot  parent )
      {
        _parent    = parent;
      }

    public void setParams()
      {
        _params = (Parameters )_validator.getParams();
        _params._indexOfPair = _validator._info._indexOfPair;
      }

  }
