/*
 * Validates one sume element and then checks rules that span its fields and its enclosing
 * declaration. checkTag reads seven attributes in a fixed order between startValidation and
 * endValidation, keeping for each the raw string, the parsed integer where there is one, and the
 * ok flag. aggregation then applies cross-field rules, reading the category from the M500 three
 * parents up. initialization resets every field to null, 0 or false.
 */
package m500validator.v1;

import dec.DECConst;

public class Sume extends DataObjectRoot
{
  public static final int TAG_COUNT = 1; // 1 - sume
  
  public static final int ID_INT_SUME = 0;

  //1  atr:tip_venit                   Tip venit
  String _tip_venit;
  long _tip_venit_f;
  boolean _tip_venit_ok;

  //2  atr:explicatie_alt_venit        Explicatie alt tip venit
  String _explicatie_alt_venit;
  boolean _explicatie_alt_venit_ok;

  //3  atr:baza_legala                 Baza legala
  String _baza_legala;
  boolean _baza_legala_ok;

  //4  atr:val_procent                 Val procent
  String _val_procent;
  long _val_procent_f;
  boolean _val_procent_ok;

  //5  atr:valoare                     Valoarea
  String _valoare;
  long _valoare_f;
  boolean _valoare_ok;

  //6  atr: nr_ture                    Nr ture
  String _nr_ture;
  long _nr_ture_f;
  boolean _nr_ture_ok;

  //7  atr:nr_clase                    Nr clase
  String _nr_clase;
  long _nr_clase_f;
  boolean _nr_clase_ok;

  public Sume(ValidatorImpl validator, DataObjectRoot parent)
  {
    super(validator, parent, TAG_COUNT);
  }

  @Override
  public void checkTag(int codTag)
  {
    // Must come before the first attribute read, and endValidation after the last, as in Raport.
    startValidation(codTag);

    //1  atr:tip_venit                   Tip venit
    _tip_venit = _validator.nextAttributeInList( _params._tip_venit, "tip_venit", 0, 1, 1);
    // Copied straight after the call because every next* call writes into the same validator
    // fields, so reading them after a later call would pick up that attribute's result.
    _tip_venit_f = _validator._integerValue;
    _tip_venit_ok = _validator._attributeOK;
    
    //2  atr:explicatie_alt_venit        Explicatie alt tip venit
    _explicatie_alt_venit = _validator.nextAttribute( "explicatie_alt_venit", 100, 4, 0);
    _explicatie_alt_venit_ok = _validator._attributeOK;

    //3  atr:baza_legala                 Baza legala
    _baza_legala = _validator.nextAttribute( "baza_legala", 100, 4, 1);
    _baza_legala_ok = _validator._attributeOK;

    //4  atr:val_procent                 Val procent
    _val_procent = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_3, "val_procent", 0, 1, 1);
    _val_procent_f = _validator._integerValue;
    _val_procent_ok = _validator._attributeOK;

    //5  atr:valoare                     Valoarea
    _valoare = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_15, "valoare", 0, 1, 1);
    _valoare_f = _validator._integerValue;
    _valoare_ok = _validator._attributeOK;

    //6  atr: nr_ture                    Nr ture
    _nr_ture = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_2, "nr_ture", 0, 1, 0);
    _nr_ture_f = _validator._integerValue;
    _nr_ture_ok = _validator._attributeOK;

    //7  atr:nr_clase                    Nr clase
    _nr_clase = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_3, "nr_clase", 0, 1, 0);
    _nr_clase_f = _validator._integerValue;
    _nr_clase_ok = _validator._attributeOK;
    
    endValidation(codTag);

  }

  
  @Override
  public void aggregation(int codTag)
  {
    // Assumes Sume sits exactly three levels below an M500; any other nesting makes this cast
    // throw ClassCastException.
    M500 dec = (M500)_parent._parent._parent;
    
    if (_tip_venit_f == 78 && _explicatie_alt_venit == null)
    {
      _validator.addError(1, "R42", "",
          "daca tip_venit=78 atunci explicatie_alt_venit trebuie sa fie completat");
    }
    
    // Tests the raw string rather than the parsed value, so any present nr_ture passes; checkTag
    // reads it as optional, and this rule makes it required only when categ is 5.
    if (dec._categ_f == 5 && _nr_ture == null)
    {
      _validator.addError(1, "R46", "",
          "daca categ=5 atunci nr_ture trebuie sa fie completat");
    }
  }
  
  
  /**
   * Leaves the null strings that aggregation's presence checks treat as absent attributes.
   */
  @Override
  public void initialization()
  {
    //1  atr:tip_venit                   Tip venit
    _tip_venit = null;
    _tip_venit_f = 0;
    _tip_venit_ok = false;

    //2  atr:explicatie_alt_venit        Explicatie alt tip venit
    _explicatie_alt_venit = null;
    _explicatie_alt_venit_ok = false;

    //3  atr:baza_legala                 Baza legala
    _baza_legala = null;
    _baza_legala_ok = false;

    //4  atr:val_procent                 Val procent
    _val_procent = null;
    _val_procent_f = 0;
    _val_procent_ok = false;

    //5  atr:valoare                     Valoarea
    _valoare = null;
    _valoare_f = 0;
    _valoare_ok = false;

    //6  atr: nr_ture                    Nr ture
    _nr_ture = null;
    _nr_ture_f = 0;
    _nr_ture_ok = false;

    //7  atr:nr_clase                    Nr clase
    _nr_clase = null;
    _nr_clase_f = 0;
    _nr_clase_ok = false;
  }

}
