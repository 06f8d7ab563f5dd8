package m500validator.v1;

import dec.DECConst;

import java.util.Date;

/**
 * Validation node for one raport element. checkTag reads and range-checks its attributes, and
 * aggregation then applies the cross-field rules using the enclosing Persoana and M500.
 */
public class Raport extends DataObjectRoot
{
  /**
   * Passed to the DataObjectRoot constructor as the number of tags this node handles.
   * ID_INT_RAPORT is the only index, 0.
   */
  public static final int TAG_COUNT = 1; // 1 - raport

  public static final int ID_INT_RAPORT = 0;

  //1  atr:tip_rap                    Tip raport
  String _tip_rap;
  long _tip_rap_f;
  boolean _tip_rap_ok;
  
  //2  atr:data_inceput               Data inceput
  String _data_inceput;
  Date _data_inceput_f;
  boolean _data_inceput_ok;
  
  //3  atr:data_plecare               Data plecare
  String _data_plecare;
  Date _data_plecare_f;
  boolean _data_plecare_ok;
  
  //4  atr:cod_cor                    Cod COR
  String _cod_cor;
  long _cod_cor_f;
  boolean _cod_cor_ok;
  
  //5  atr:tip_raport                 Tip raport
  String _tip_raport;
  long _tip_raport_f;
  boolean _tip_raport_ok;
  
  //6  atr:den_rap                    Denumire raport
  String _den_rap;
  boolean _den_rap_ok;
  
  //7  atr:functie                    Functia
  String _functie;
  boolean _functie_ok;
  
  //8  atr:alta_functie               Alta functie
  String _alta_functie;
  boolean _alta_functie_ok;
  
  //9  atr:explicatie_functie         Explicatie functie
  String _explicatie_functie;
  boolean _explicatie_functie_ok;
  
  //10 atr:studii                     Nivel studii
  String _studii;
  long _studii_f;
  boolean _studii_ok;
  
  //11 atr:gradatie                   Vechime muncă în grad sau mediu profesional
  String _gradatie;
  long _gradatie_f;
  boolean _gradatie_ok;
  
  //12 atr:grad                       Grad
  String _grad;
  long _grad_f;
  boolean _grad_ok;
  
  //13 atr:alt_grad                   Alt grad
  String _alt_grad;
  boolean _alt_grad_ok;
  
  //14 atr:vechime                    Vechime in experienta
  String _vechime;
  long _vechime_f;
  boolean _vechime_ok;
  
  //15 atr:clasa_totala               Clasa totala
  String _clasa_totala;
  long _clasa_totala_f;
  boolean _clasa_totala_ok;
  
  //16 atr:nr_clase_suplimentare      Nr clase supliment
  String _nr_clase_suplimentare;
  long _nr_clase_suplimentare_f;
  boolean _nr_clase_suplimentare_ok;
  
  //17 atr:explicatie_supliment       Explicatie clase supliment.
  String _explicatie_supliment;
  boolean _explicatie_supliment_ok;
  
  //18 atr:norma                      Norma
  String _norma;
  long _norma_f;
  boolean _norma_ok;
  
  //19 atr: specialitate_functie      Specialitatea functiei
  String _specialitate_functie;
  long _specialitate_functie_f;
  boolean _specialitate_functie_ok;
  
  //20 atr: structura_aprobata        Structura aprobata
  String _structura_aprobata;
  long _structura_aprobata_f;
  boolean _structura_aprobata_ok;
  
  //21 atr: specialitate_structura    Specialitatea structurii
  String _specialitate_structura;
  long _specialitate_structura_f;
  boolean _specialitate_structura_ok;
  
  //22 atr: salariu_incadrare         Salariu incadrare
  String _salariu_incadrare;
  long _salariu_incadrare_f;
  boolean _salariu_incadrare_ok;
  
  //23 atr: norme_sal                 Norma salariu
  String _norme_sal;
  boolean _norme_sal_ok;
  
  //24 atr: salariu_brut              Salariu brut
  String _salariu_brut;
  long _salariu_brut_f;
  boolean _salariu_brut_ok;
  
  //25 atr: alte_drepturi1            Alte drepturi1
  String _alte_drepturi1;
  long _alte_drepturi1_f;
  boolean _alte_drepturi1_ok;
  
  //26 atr: alte_drepturi2            Alte drepturi2
  String _alte_drepturi2;
  long _alte_drepturi2_f;
  boolean _alte_drepturi2_ok;
  
  //27 atr: alte_drepturi3            Alte drepturi3
  String _alte_drepturi3;
  long _alte_drepturi3_f;
  boolean _alte_drepturi3_ok;
  
  //28 atr: valuta                    Valuta
  String _valuta;
  boolean _valuta_ok;

  public Raport( ValidatorImpl validator, DataObjectRoot parent)
  {
    super( validator, parent, TAG_COUNT);
  }

  /**
   * Reads all 28 attributes in the fixed order 1..28 between startValidation and endValidation.
   * Each call is followed at once by copies of _validator._integerValue, _dateValue and
   * _attributeOK, because those fields describe the call just made.
   */
  @Override
  public void checkTag(int codTag)
  {
    startValidation(codTag);

    //1  atr:tip_rap               Tip raport
    _tip_rap = _validator.nextAttributeInList( _params._tipuriRaport, "tip_rap", 0,1,1);
    // Must be copied before the next nextAttribute call runs.
    _tip_rap_f = _validator._integerValue;
    _tip_rap_ok = _validator._attributeOK; 

    //2  atr:data_inceput          Data inceput
    _data_inceput = _validator.nextAttribute("data_inceput", 0, 3, 1);
    // Date attributes take _dateValue instead of _integerValue. _data_inceput_f stays null when no
    // date is parsed, and aggregation relies on that null.
    _data_inceput_f = _validator._dateValue;
    _data_inceput_ok = _validator._attributeOK; 

    //3  atr:data_plecare          Data plecare
    _data_plecare = _validator.nextAttribute("data_plecare", 0, 3, 0);
    _data_plecare_f = _validator._dateValue;
    _data_plecare_ok = _validator._attributeOK; 

    //4  atr:cod_cor               Cod COR
    _cod_cor = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_10, "cod_cor", 0, 1, 0);
    _cod_cor_f = _validator._integerValue;
    _cod_cor_ok = _validator._attributeOK;

    //5  atr:tip_raport            Tip raport
    _tip_raport = _validator.nextAttributeInInterval( 1L, 4L, "tip_raport", 0, 1, 1);
    _tip_raport_f = _validator._integerValue;
    _tip_raport_ok = _validator._attributeOK; 

    //6  atr:den_rap               Denumire raport
    _den_rap = _validator.nextAttribute(  "den_rap", 100, 4, 0);
    _den_rap_ok = _validator._attributeOK; 

    //7  atr:functie               Functia
    _functie = _validator.nextAttributeInList(_params._functie, "functie", 8, 4, 1);
    _functie_ok = _validator._attributeOK; 

    //8  atr:alta_functie          Alta functie
    _alta_functie = _validator.nextAttribute( "alta_functie", 50, 4, 0);
    _alta_functie_ok = _validator._attributeOK; 

    //9  atr:explicatie_functie    Explicatie functie
    _explicatie_functie = _validator.nextAttribute( "explicatie_functie", 100, 4, 0);
    _explicatie_functie_ok = _validator._attributeOK; 

    //10 atr:studii                Nivel studii
    _studii = _validator.nextAttributeInList( _params._studii, "studii", 0, 1, 1);
    _studii_f = _validator._integerValue;
    _studii_ok = _validator._attributeOK; 

    //11 atr:gradatie              Vechime muncă în grad sau mediu profesional
    _gradatie = _validator.nextAttributeInInterval(  0L, 5L, "gradatie", 0, 1, 1);
    _gradatie_f = _validator._integerValue;
    _gradatie_ok = _validator._attributeOK; 

    //12 atr:grad                  Grad
    _grad = _validator.nextAttributeInList( _params._grad, "grad", 0, 1, 1);
    _grad_f = _validator._integerValue;
    _grad_ok = _validator._attributeOK; 

    //13 atr:alt_grad              Alt grad
    _alt_grad = _validator.nextAttribute(  "alt_grad", 100, 4, 0);
    _alt_grad_ok = _validator._attributeOK; 

    //14 atr:vechime               Vechime in experienta
    _vechime = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_2, "vechime", 0, 1, 0);
    _vechime_f = _validator._integerValue;
    _vechime_ok = _validator._attributeOK; 

    // Raport must sit directly under a Persoana whose parent is an M500. Any other nesting makes
    // this cast throw ClassCastException.
    M500 dec = (M500)_parent._parent;
    
    // from reporting period 2017.08 on, the supplementary class attributes are checked in mode 2
    int mandatory = 0;
    // The period split used here is the exact complement of the one at the R27.1-R29 block in
    // aggregation. For example, 2017.07 gives mandatory 0 and those rules run in aggregation,
    // while 2017.08 gives mandatory 2 and they are left to the validator. Changing one condition
    // without the other makes a period checked twice or not at all.
    if (dec._an_f > 2017 || dec._an_f == 2017 && dec._luna_f >= 8)
    {
      mandatory = 2;
    }

    //15 atr:clasa_totala          Clasa totala
    _clasa_totala = _validator.nextAttributeInInterval( 0L, 110L, "clasa_totala", 0, 1, mandatory);
    _clasa_totala_f = _validator._integerValue;
    _clasa_totala_ok = _validator._attributeOK; 

    //16 atr:nr_clase_suplimentare  Nr clase supliment
    _nr_clase_suplimentare = _validator.nextAttributeInInterval( 0L, 110L, "nr_clase_suplimentare", 0, 1, mandatory);
    _nr_clase_suplimentare_f = _validator._integerValue;
    _nr_clase_suplimentare_ok = _validator._attributeOK; 

    //17 atr:explicatie_supliment  Explicatie clase supliment.
    _explicatie_supliment = _validator.nextAttribute( "explicatie_supliment", 1000, 4, mandatory);
    _explicatie_supliment_ok = _validator._attributeOK; 

    //18 atr:norma                 Norma
    _norma = _validator.nextAttributeInInterval( 1L, 7L, "norma", 0, 1, 1);
    _norma_f = _validator._integerValue;
    _norma_ok = _validator._attributeOK; 

    //19 atr: specialitate_functie Specialitatea functiei
    _specialitate_functie = _validator.nextAttributeInList( _params._specialitate_functie, "specialitate_functie", 0, 1, 0);
    _specialitate_functie_f = _validator._integerValue;
    _specialitate_functie_ok = _validator._attributeOK; 

    //20 atr: structura_aprobata   Structura aprobata
    _structura_aprobata = _validator.nextAttributeInList( _params._structura_aprobata, "structura_aprobata", 0, 1, 0);
    _structura_aprobata_f = _validator._integerValue;
    _structura_aprobata_ok = _validator._attributeOK; 

    //21 atr: specialitate_structura    Specialitatea structurii
    _specialitate_structura = _validator.nextAttributeInList( _params._specialitate_structura, "specialitate_structura", 0, 1, 0);
    _specialitate_structura_f = _validator._integerValue;
    _specialitate_structura_ok = _validator._attributeOK; 

    //22 atr: salariu_incadrare    Salariu incadrare
    _salariu_incadrare = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_15, "salariu_incadrare", 0, 1, 1);
    _salariu_incadrare_f = _validator._integerValue;
    _salariu_incadrare_ok = _validator._attributeOK; 

    //23 atr: norme_sal            Norma salariu
    _norme_sal = _validator.nextAttribute( "norme_sal", 100, 4, 1);
    _norme_sal_ok = _validator._attributeOK; 

    //24 atr: salariu_brut         Salariu brut
    _salariu_brut = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_15, "salariu_brut", 0, 1, 1);
    _salariu_brut_f = _validator._integerValue;
    _salariu_brut_ok = _validator._attributeOK; 

    //25 atr: alte_drepturi1       Alte drepturi1
    _alte_drepturi1 = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_15, "alte_drepturi1", 0, 1, 0);
    _alte_drepturi1_f = _validator._integerValue;
    _alte_drepturi1_ok = _validator._attributeOK; 

    //26 atr: alte_drepturi2       Alte drepturi2
    _alte_drepturi2 = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_15, "alte_drepturi2", 0, 1, 0);
    _alte_drepturi2_f = _validator._integerValue;
    _alte_drepturi2_ok = _validator._attributeOK; 

    //27 atr: alte_drepturi3       Alte drepturi3
    _alte_drepturi3 = _validator.nextAttributeInInterval( DECConst.LONG_0, DECConst.LONG_15, "alte_drepturi3", 0, 1, 0);
    _alte_drepturi3_f = _validator._integerValue;
    _alte_drepturi3_ok = _validator._attributeOK; 

    //28 atr: valuta               Valuta
    _valuta = _validator.nextAttributeInList( _params._valuta, "valuta", 3, 4, 0);
    _valuta_ok = _validator._attributeOK; 

    endValidation(codTag);
  }

  /**
   * Cross-field rules, run after checkTag has filled every field. Presence is tested on the raw
   * strings (null means absent), and values are compared through the *_f fields.
   */
  @Override
  public void aggregation(int codTag)
  {
    M500 dec = (M500)_parent._parent;
    
    //d. - reguli de corespondenta referitoare la anul, luna raportarii si cele la nivelul elementelor raport
    
    //-- reguli de corespondenta pentru data_inceput si data_plecare:
    //-- daca tip_rap > 1 atunci data_plecare trebuie completata
    //-- daca tip_rap = 1 atunci data_plecare  nu trebuie completata
    //-- daca data_plecare este completata atunci anul si luna de la data_plecare= anul si luna de raportare
    //-- daca data_plecare este completata atunci data_inceput< data_plecare 
    if (_data_inceput_f != null && (_data_inceput_f.getYear()+1900 > dec._an_f ||
        (_data_inceput_f.getYear()+1900 == dec._an_f && _data_inceput_f.getMonth()+1 > dec._luna_f)) )
    {
       // java.util.Date counts years from 1900 and months from 0. A date in March 2017 gives
       // getYear() 117 and getMonth() 2, so 2017.3. data_inceput may fall in the reporting month
       // itself but not after it: with period 2017.08, a start in 2017.09 is an error.
       _validator.addError(1, "R13.c.3", "", 
           _validator.fillParams( "data_inceput (@0@) trebuie sa fie anterioara perioadei 'anul.luna' " +
           "de raportare (@1@.@2@)", new Object[] {_data_inceput, dec._an, dec._luna}));
    }
    // When tip_rap_f is 0, neither this branch nor the tip_rap = 1 branch fires.
    if (_tip_rap_f > 1 && _data_plecare_f == null)
    {
      _validator.addError( 1, "R13.c.1","",
          _validator.fillParams("daca tip_rap > 1 (@0@) atunci " +
              "data_plecare trebuie completata", new Object[] {_tip_rap}));
    }
    else if (_tip_rap_f == 1 && _data_plecare_f != null)
    {
      _validator.addError( 1, "R13.c.2","",
          _validator.fillParams("daca tip_rap = 1 atunci data_plecare " +
              "nu trebuie completata (@0@)", new Object[] {_data_plecare}));
    }
    // Both year and month must match. For example, with period 2017.08, a leave date in 2017.07 is
    // reported.
    if (_data_plecare_f != null && (_data_plecare_f.getYear() + 1900 != dec._an_f || _data_plecare_f.getMonth() + 1 != dec._luna_f))
    {
      _validator.addError( 1, "R13.c.3", "",
          _validator.fillParams("daca data_plecare este completata atunci anul si luna de la " +
              "data_plecare (@0@) = anul.luna de raportare (@1@.@2@)", new Object[] {_data_plecare, dec._an, dec._luna}));
    }
    // The comparison is on full timestamps and also fails on equality, so data_inceput must be
    // strictly earlier.
    if (_data_plecare_f != null && _data_inceput_f != null && _data_inceput_f.getTime() >= _data_plecare_f.getTime())
    {
      _validator.addError( 1, "R13.c.4","",
          _validator.fillParams("daca data_plecare este completata atunci data_inceput(@0@) " +
              "< data_plecare (@1@)", new Object[] {_data_inceput, _data_plecare}));
    }
    
    //-- reguli de corespondenta pentru tip_raport si cod_cor:
    //-- daca tip_raport = 1 atunci cod_cor trebuie completata
    //-- daca tip_raport <> 1 atunci cod_cor nu trebuie completata
    if (_tip_raport_f == 1 && _cod_cor == null)
    {
      // Presence of cod_cor is decided on the raw string, not on _cod_cor_f.
      _validator.addError( 1, "R13.d.1", "",
          "daca tip_raport = 1 atunci cod_cor trebuie completata");
    }
    else if (_tip_raport_f != 1 && _cod_cor != null)
    {
      _validator.addError( 1, "R13.d.2","",
          _validator.fillParams("daca tip_raport (@0@) <> 1 atunci cod_cor nu " +
              "trebuie completata (@1@)", new Object[] {_tip_raport, _cod_cor}));
    }
    
    // A filled alta_functie requires explicatie_functie. The reverse is not checked.
    if (_alta_functie != null && _explicatie_functie == null)
    {
      _validator.addError( 1, "R21","",
          _validator.fillParams("daca alta_functie (@0@) este completat, atunci explicatie_functie " +
              "(@1@) trebuie completat", new Object[] {_alta_functie, _explicatie_functie}));
    }

    // Category 9 requires a functie code whose first character is "7".
    if (dec._categ_f == 9 && _functie != null && !_functie.startsWith("7"))
    {
      _validator.addError( 1, "R19","",
          _validator.fillParams("daca categ = 9 atunci functie (@0@) trebuie sa inceapa cu 7 ", new Object[] {_functie}));
    }
    
    // A functie code ending in "XX" requires alta_functie to be filled.
    if (_functie != null && _functie.endsWith("XX") && _alta_functie == null)
    {
      _validator.addError( 1, "R20","",
          _validator.fillParams("daca ultimele 2 caractere din func\u021bie (@0@) sunt XX atunci alta_functie <> null ", new Object[] {_functie}));
    }
    
    // vechime is required only for categ 2, 3, 4 and 6.
    if (_vechime == null && (dec._categ_f==2 || dec._categ_f==3 || dec._categ_f==4 || dec._categ_f==6))
    {
      _validator.addError( 1, "R26","",
          _validator.fillParams("daca categ (@0@) este 2,3,4 sau 6 atunci campul vechime trebuie completat", new Object[] {dec._categ}));
    }
    
    // Applies only to periods before 2017.08. From 2017.08 on, these attributes go through the
    // validator with mandatory = 2 in checkTag.
    if (dec._an_f < 2017 || (dec._an_f == 2017 && dec._luna_f < 8))
    {
      if (dec._categ_f < 9 && _clasa_totala == null)
      {
        _validator.addError( 1, "R27.1","",
            _validator.fillParams("daca categ < 9 (@0@) atunci clasa_totala trebuie completata", new Object[] {dec._categ}));
      }
      if (dec._categ_f < 9 && _nr_clase_suplimentare == null)
      {
        _validator.addError( 1, "R28.1","",
            _validator.fillParams("daca categ < 9 (@0@) atunci nr_clase_suplimentare trebuie completata", new Object[] {dec._categ}));
      }
      // nr_clase_suplimentare above 0 requires explicatie_supliment. Exactly 0 forbids it.
      // Negative values cannot arrive, because checkTag limits the attribute to 0..110.
      if (_nr_clase_suplimentare_f > 0 && _explicatie_supliment == null)
      {
        _validator.addError( 1, "R29","",
            _validator.fillParams("daca nr_clase_suplimentare (@0@) > 0 atunci explicatie_supliment trebuie completat", new Object[] {_nr_clase_suplimentare}));
      }
      else if (_nr_clase_suplimentare_f == 0 && _explicatie_supliment != null)
      {
        _validator.addError( 1, "R29.1","",
            _validator.fillParams("daca explicatie_supliment (@0@) completat atunci nr_clase_suplimentare > 0", new Object[] {_explicatie_supliment}));
      }
    }
      
    // checkTag accepts norma 1..7, but 7 is valid only for categ 5.
    if (dec._categ_f != 5 && _norma_f==7)
    {
      _validator.addError( 1, "R30","",
          _validator.fillParams("norma 7 este valabila numai pentru categ (@0@) =5", new Object[] {dec._categ}));
    }

    // The three attributes go together. Categ 5 needs all three, and any other categ allows none.
    // One error is reported for the whole group with all three values.
    if (dec._categ_f == 5 && (_specialitate_functie==null || _structura_aprobata==null || _specialitate_structura==null))
    {
      _validator.addError( 1, "R31,32,33","",
          _validator.fillParams("daca categ=5 atunci specialitate_functie (@0@), structura_aprobata (@1@) si "
              + "specialitate_structura (@2@)  trebuie completate", new Object[] {
              _specialitate_functie, _structura_aprobata, _specialitate_structura}));
    }
    else if (dec._categ_f != 5 && (_specialitate_functie != null || _structura_aprobata != null || _specialitate_structura != null))
    {
      _validator.addError( 1, "R31,32,33","",
          _validator.fillParams("daca categ <> 5 atunci specialitate_functie (@0@), structura_aprobata (@1@) si "
              + "specialitate_structura (@2@) nu trebuie completate", new Object[] {
              _specialitate_functie, _structura_aprobata, _specialitate_structura}));
    }
    
    // valuta may be present only when it is not "RON" and categ is 8. Otherwise any value is an
    // error.
    if (_valuta != null && ("RON".equals(_valuta) || dec._categ_f != 8))
    {
      _validator.addError( 1, "R38","",
          "Campul valuta se completeaza daca moneda este alta decat RON si categ = 8 ");
    }
    
    // den_rap is required exactly when tip_raport is 4 and forbidden for 1..3.
    if (_tip_raport_f == 4 && _den_rap == null)
    {
      _validator.addError( 1, "R14.a.1","",
          "Pentru tip_raport=4 atributul den_raport trebuie completat");
    }
    else if (_tip_raport_f != 4 && _den_rap != null)
    {
      _validator.addError( 1, "R14.a.2","",
          _validator.fillParams("Pentru tip_raport (@0@) <> 4 atributul den_raport (@1@) nu trebuie completat", new Object[] {_tip_raport, _den_rap}));
    }
  }
  
  
  
  
  /**
   * Resets every attribute to null, 0 or false. After the reset, an attribute left unread counts
   * as absent in aggregation, and no value remains from an earlier raport.
   */
  @Override
  public void initialization()
  {
    //1  atr:tip_rap               Tip raport
    _tip_rap = null;
    _tip_rap_f = 0;
    _tip_rap_ok = false; 

    //2  atr:data_inceput          Data inceput
    _data_inceput = null;
    _data_inceput_f = null;
    _data_inceput_ok = false; 

    //3  atr:data_plecare          Data plecare
    _data_plecare = null;
    _data_plecare_f = null;
    _data_plecare_ok = false; 

    //4  atr:cod_cor               Cod COR
    _cod_cor = null;
    _cod_cor_f = 0;
    _cod_cor_ok = false;

    //5  atr:tip_raport            Tip raport
    _tip_raport = null;
    _tip_raport_f = 0;
    _tip_raport_ok = false; 

    //6  atr:den_rap               Denumire raport
    _den_rap = null;
    _den_rap_ok = false; 

    //7  atr:functie               Functia
    _functie = null;
    _functie_ok = false; 

    //8  atr:alta_functie          Alta functie
    _alta_functie = null;
    _alta_functie_ok = false; 

    //9  atr:explicatie_functie    Explicatie functie
    _explicatie_functie = null;
    _explicatie_functie_ok = false; 

    //10 atr:studii                Nivel studii
    _studii = null;
    _studii_f = 0;
    _studii_ok = false; 

    //11 atr:gradatie              Vechime muncă în grad sau mediu profesional
    _gradatie = null;
    _gradatie_f = 0;
    _gradatie_ok = false; 

    //12 atr:grad                  Grad
    _grad = null;
    _grad_f = 0;
    _grad_ok = false; 

    //13 atr:alt_grad              Alt grad
    _alt_grad = null;
    _alt_grad_ok = false; 

    //14 atr:vechime               Vechime in experienta
    _vechime = null;
    _vechime_f = 0;
    _vechime_ok = false; 

    //15 atr:clasa_totala          Clasa totala
    _clasa_totala = null;
    _clasa_totala_f = 0;
    _clasa_totala_ok = false; 

    //16 atr:nr_clase_suplimentare  Nr clase supliment
    _nr_clase_suplimentare = null;
    _nr_clase_suplimentare_f = 0;
    _nr_clase_suplimentare_ok = false; 

    //17 atr:explicatie_supliment  Explicatie clase supliment.
    _explicatie_supliment = null;
    _explicatie_supliment_ok = false; 

    //18 atr:norma                 Norma
    _norma = null;
    _norma_f = 0;
    _norma_ok = false; 

    //19 atr: specialitate_functie Specialitatea functiei
    _specialitate_functie = null;
    _specialitate_functie_f = 0;
    _specialitate_functie_ok = false; 

    //20 atr: structura_aprobata   Structura aprobata
    _structura_aprobata = null;
    _structura_aprobata_f = 0;
    _structura_aprobata_ok = false; 

    //21 atr: specialitate_structura    Specialitatea structurii
    _specialitate_structura = null;
    _specialitate_structura_f = 0;
    _specialitate_structura_ok = false; 

    //22 atr: salariu_incadrare    Salariu incadrare
    _salariu_incadrare = null;
    _salariu_incadrare_f = 0;
    _salariu_incadrare_ok = false; 

    //23 atr: norme_sal            Norma salariu
    _norme_sal = null;
    _norme_sal_ok = false; 

    //24 atr: salariu_brut         Salariu brut
    _salariu_brut = null;
    _salariu_brut_f = 0;
    _salariu_brut_ok = false; 

    //25 atr: alte_drepturi1       Alte drepturi1
    _alte_drepturi1 = null;
    _alte_drepturi1_f = 0;
    _alte_drepturi1_ok = false; 

    //26 atr: alte_drepturi2       Alte drepturi2
    _alte_drepturi2 = null;
    _alte_drepturi2_f = 0;
    _alte_drepturi2_ok = false; 

    //27 atr: alte_drepturi3       Alte drepturi3
    _alte_drepturi3 = null;
    _alte_drepturi3_f = 0;
    _alte_drepturi3_ok = false; 

    //28 atr: valuta               Valuta
    _valuta = null;
    _valuta_ok = false; 

  }
}
