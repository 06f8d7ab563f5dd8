/*
 * Loads a properties resource from the same package as this class and turns each listed key into
 * an array, assigned to fields inherited from Parameters. The constructor reads the whole resource
 * first. Each field is then filled through strings, which trims the value and splits it on commas,
 * or through longs, which parses each piece of that split.
 */
package m500validator;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Fills the value lists from parameters.properties, which sits beside this class; one key per
 * field name, values separated by commas.
 */
public class ParametersImpl extends Parameters
  {

    public ParametersImpl() throws IOException
      {
        Properties  lists = new Properties();
        try ( InputStream in = ParametersImpl.class.getResourceAsStream( "parameters.properties" ) )
          {
            lists.load( in );
          }
        _categ                  = longs( lists, "_categ" );
        _coduriCaen             = strings( lists, "_coduriCaen" );
        _tipuriRaport           = longs( lists, "_tipuriRaport" );
        _subcateg               = longs( lists, "_subcateg" );
        _clasificare            = longs( lists, "_clasificare" );
        _functie                = strings( lists, "_functie" );
        _studii                 = longs( lists, "_studii" );
        _grad                   = longs( lists, "_grad" );
        _specialitate_functie   = longs( lists, "_specialitate_functie" );
        _structura_aprobata     = longs( lists, "_structura_aprobata" );
        _specialitate_structura = longs( lists, "_specialitate_structura" );
        _valuta                 = strings( lists, "_valuta" );
        _tip_venit              = longs( lists, "_tip_venit" );
      }

    private static String[] strings( Properties lists, String key )
      {
        // A key missing from the resource makes getProperty return null, and trim then throws
        // NullPointerException. For the value " 5 , 7 " the result is {"5", "7"}, because the
        // pattern also swallows spaces around each comma.
        return lists.getProperty( key ).trim().split( "\\s*,\\s*" );
      }

    private static Long[] longs( Properties lists, String key )
      {
        String[]  texts = strings( lists, key );
        Long[]    values = new Long[ texts.length ];
        for ( int ind=0;  ind<texts.length;  ind++ )
          { values[ ind ] = Long.valueOf( texts[ ind ] ); }
        return values;
      }

  }
