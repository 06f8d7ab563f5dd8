// Stand-in for the host program's validation framework (package dec), written from what
// m500validator calls; the real framework is not part of this project.
package dec;

/**
 * Un element al declaratiei: nume, id si numarul de aparitii permis sub parinte
 * (maxOccurs negativ = fara limita superioara).
 */
public class DECTag {

    String _name;
    int _id;
    int _minOccurs;
    int _maxOccurs;

    public DECTag(String name, int id, int minOccurs, int maxOccurs, boolean hasChildren) {
        _name = name;
        _id = id;
        _minOccurs = minOccurs;
        _maxOccurs = maxOccurs;
    }

}
