// Stand-in for the host program's validation framework (package dec), written from what
// m500validator calls; the real framework is not part of this project.
package dec;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Datele declaratiei, completate de finalizareDocument.
 */
public class Info {

    public String _tipPerioada;
    public String _luna;
    public String _perioada;
    public String _an;
    public String _rec;
    public String _sumaControl;
    public String _denumire;
    public String _cif;
    public String _telefon;
    public String _mail;

    // randul din tabela de versiuni ales pentru declaratie
    public int _indexOfPair;

    // alte valori, in ordinea primirii, pentru afisare
    Map<String, String> _values = new LinkedHashMap<String, String>();

    public void setValue(String name, String value) {
        _values.put(name, value);
    }

}
