/*
 * Holds the lookup arrays for the m500 checks; in the shown code, _categ and
 * _specialitate_structura are passed to the validator's list checks.
 */
package m500validator;

public abstract class Parameters
  {
    //   parametri comuni
    public final static String DECLARATION_name = "m500";

    //  parametri specifici declaratiei
    public Long[]       _categ;
    public String[]     _coduriCaen;
    public Long[]       _tipuriRaport;
    public Long[]       _subcateg;
    public Long[]       _clasificare;
    public String[]     _functie;
    public Long[]       _studii;
    public Long[]       _grad;
    public Long[]       _specialitate_functie;
    public Long[]       _structura_aprobata;
    public Long[]       _specialitate_structura;
    public String[]     _valuta;
    public Long[]       _tip_venit;

    /**
     * Overwritten from the validator's info by DataObjectRoot.setParams each time a data object is
     * constructed.
     */
    public int     _indexOfPair;

    public Parameters()
      {
      }

  }
