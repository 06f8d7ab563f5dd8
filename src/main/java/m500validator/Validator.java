/*
 * Registers the m500 declaration name and its version table with the validator root at
 * construction.
 */
package m500validator;

import dec.ValidatorRoot;

public class Validator extends ValidatorRoot 
  {
    public final static String DECLARATION_name = "m500";

    /**
     * Each row is one space-separated record whose columns follow the header comment above.
     */
    private static String[] _dateVersionTable = 
      {
        //   ver.        cnstr.    validat.     temp. pana la
        
        "2016-10 J1.0.4 0 0 2017-01-05",
        "2017-03 J3.0.0 1 1 2017-09-19"
     
      };

    public Validator()
      {
        super.initialize( DECLARATION_name, _dateVersionTable );
      }
   
  }
