// Stand-in for the host program's validation framework (package dec), written from what
// m500validator calls; the real framework is not part of this project.
package dec;

import java.io.File;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Baza unui ValidatorImpl: parcurge documentul cu SAX, verifica structura (namespace, ordinea
 * elementelor, numarul de aparitii) si ofera citirea si verificarea atributelor.
 */
public abstract class DECValidatorRoot extends DefaultHandler {

    private static final String CUI_KEY = "753217532";

    public Info _info;
    public long _integerValue;
    public Date _dateValue;
    public boolean _attributeOK;
    public int _extractValuesFlag;
    protected boolean _writeDB;

    Object _params;
    List<String> _errors = new ArrayList<String>();

    private Map<String, DECTag> _tags = new HashMap<String, DECTag>();
    private DECTag[] _byId;
    private Set<Long> _precedence = new HashSet<Long>();
    private List<List<DECTag>> _children = new ArrayList<List<DECTag>>();
    private String _namespace;

    // starea parcurgerii
    private Locator _locator;
    private List<int[]> _open = new ArrayList<int[]>();   // {id, contor pe fiecare tag copil}
    private int _prevTag = -1;
    private boolean _prevStarted;
    private int _skipDepth;
    private String _elementName;
    private Attributes _attributes;
    private List<String> _savedAttribs;
    private List<String> _readAttribs;

    protected abstract void initializareDocument();

    protected abstract void finalizareDocument(Info info);

    protected abstract int validareStartTag(int id);

    protected abstract int validareEndTag(int id);

    protected abstract DECDbAccessRoot getDbAccess();

    protected abstract void endDeclaratie(int errors);

    protected void init(DECTag[] tags, long[] precedence, String namespace) {
        _byId = new DECTag[tags.length];
        for (DECTag tag : tags) {
            _tags.put(tag._name, tag);
            _byId[tag._id] = tag;
        }
        for (long pair : precedence)
            _precedence.add(pair);
        _namespace = namespace;
        // copiii unui tag sunt cei care pot incepe imediat dupa inceputul lui
        for (DECTag parent : _byId) {
            List<DECTag> children = new ArrayList<DECTag>();
            for (DECTag child : _byId)
                if (_precedence.contains(startStart(child._id, parent._id)))
                    children.add(child);
            _children.add(children);
        }
    }

    // perechile permise din tabela de precedenta: tipul, tagul curent t, tagul anterior p
    private static long pair(int kind, int t, int p) {
        return ((long) kind << 32) | ((long) p << 16) | t;
    }

    protected static long start(int t) {
        return pair(0, t, 0);
    }

    protected static long startStart(int t, int p) {
        return pair(1, t, p);
    }

    protected static long startEnd(int t, int p) {
        return pair(2, t, p);
    }

    protected static long endStart(int t, int p) {
        return pair(3, t, p);
    }

    protected static long endEnd(int t, int p) {
        return pair(4, t, p);
    }

    public Object getParams() {
        return _params;
    }

    void parse(String file) {
        initializareDocument();
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.newSAXParser().parse(new File(file), this);
        } catch (Exception ex) {
            // la extragerea perioadei parcurgerea se opreste dupa citirea ei
            if (_extractValuesFlag != 2)
                addError(1, "XML", "", "parcurgerea fisierului a fost oprita: " + ex);
        }
    }

    @Override
    public void setDocumentLocator(Locator locator) {
        _locator = locator;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException {
        DECTag tag = _tags.get(localName);
        if (_skipDepth > 0 || tag == null) {
            if (_skipDepth++ == 0)
                addError(1, "STRUCTURA", "", fillParams("elementul @0@ nu face parte din declaratie", new Object[] {qName}));
            return;
        }
        if (_open.isEmpty() && !_namespace.equals(uri))
            addError(1, "NAMESPACE", "", fillParams("namespace-ul @0@ trebuie sa fie @1@", new Object[] {uri, _namespace}));
        long pair = _prevTag < 0 ? start(tag._id)
                : _prevStarted ? startStart(tag._id, _prevTag) : startEnd(tag._id, _prevTag);
        checkOrder(pair, localName);
        if (!_open.isEmpty())
            _open.get(_open.size() - 1)[1 + tag._id]++;
        int[] frame = new int[1 + _byId.length];
        frame[0] = tag._id;
        _open.add(frame);
        _prevTag = tag._id;
        _prevStarted = true;

        _elementName = localName;
        _attributes = attributes;
        validareStartTag(tag._id);
        _attributes = null;
        if (_extractValuesFlag == 2)
            throw new SAXException("perioada a fost extrasa");
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        if (_skipDepth > 0) {
            _skipDepth--;
            return;
        }
        DECTag tag = _byId[_open.get(_open.size() - 1)[0]];
        checkOrder(_prevStarted ? endStart(tag._id, _prevTag) : endEnd(tag._id, _prevTag), localName);
        int[] counts = _open.remove(_open.size() - 1);
        for (DECTag child : _children.get(tag._id)) {
            int count = counts[1 + child._id];
            if (count < child._minOccurs || child._maxOccurs >= 0 && count > child._maxOccurs)
                addError(1, "STRUCTURA", "", fillParams("elementul @0@ apare de @1@ ori in @2@ (minim @3@, maxim @4@)",
                        new Object[] {child._name, count, localName, child._minOccurs, child._maxOccurs}));
        }
        _prevTag = tag._id;
        _prevStarted = false;
        validareEndTag(tag._id);
    }

    private void checkOrder(long pair, String name) {
        if (!_precedence.contains(pair))
            addError(1, "STRUCTURA", "", fillParams("elementul @0@ nu este permis in aceasta pozitie", new Object[] {name}));
    }

    // verificarea atributelor necunoscute ale elementului curent
    @SuppressWarnings("unchecked")
    public void initializeAtribList(Object saved) {
        _savedAttribs = (List<String>) saved;
        _readAttribs = new ArrayList<String>();
    }

    public Object finalizeAttribCheck() {
        List<String> known = _savedAttribs != null ? _savedAttribs : _readAttribs;
        for (int i = 0; i < _attributes.getLength(); i++)
            if (_attributes.getURI(i).isEmpty() && !known.contains(_attributes.getLocalName(i)))
                addError(1, "ATRIBUT", "", fillParams("atributul @0@ nu este permis in elementul @1@",
                        new Object[] {_attributes.getLocalName(i), _elementName}));
        return _savedAttribs == null ? _readAttribs : null;
    }

    /**
     * type: 1 numar intreg, 3 data aaaa-ll-zz, 4 text de cel mult length caractere (length > 0);
     * req: 1 obligatoriu si completat, 2 obligatoriu dar poate fi gol.
     */
    public String nextAttribute(String name, int length, int type, int req) {
        _integerValue = 0;
        _dateValue = null;
        _attributeOK = false;
        _readAttribs.add(name);
        String value = _attributes.getValue("", name);
        if (value == null || value.isEmpty()) {
            if (req == 1 || req == 2 && value == null)
                addError(1, "ATRIBUT", "", fillParams("atributul @0@ din elementul @1@ este obligatoriu",
                        new Object[] {name, _elementName}));
            return null;
        }
        if (type == 1) {
            try {
                _integerValue = Long.parseLong(value);
                _attributeOK = true;
            } catch (NumberFormatException ex) {
            }
        } else if (type == 3) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setLenient(false);
            if (value.matches("\\d{4}-\\d{2}-\\d{2}"))
                _dateValue = format.parse(value, new ParsePosition(0));
            _attributeOK = _dateValue != null;
        } else {
            _attributeOK = length <= 0 || value.length() <= length;
        }
        return checked(name, value, _attributeOK);
    }

    public String nextAttributeInInterval(long min, long max, String name, int length, int type, int req) {
        String value = nextAttribute(name, length, type, req);
        if (_attributeOK && (_integerValue < min || _integerValue > max))
            return checked(name, value, false);
        return value;
    }

    public String nextAttributeInList(Object[] list, String name, int length, int type, int req) {
        String value = nextAttribute(name, length, type, req);
        if (_attributeOK)
            return checked(name, value, Arrays.asList(list).contains(type == 1 ? (Object) _integerValue : value));
        return value;
    }

    public String nextAttributeAsCui(String name, int req) {
        String value = nextAttribute(name, 0, 4, req);
        if (!_attributeOK)
            return value;
        boolean ok = value.matches("\\d{2,10}");
        if (ok) {
            // cifrele fara cea de control, aliniate la dreapta sub cheia 753217532
            String digits = value.substring(0, value.length() - 1);
            int offset = CUI_KEY.length() - digits.length();
            long sum = 0;
            for (int i = 0; i < digits.length(); i++)
                sum += (digits.charAt(i) - '0') * (CUI_KEY.charAt(offset + i) - '0');
            ok = sum * 10 % 11 % 10 == value.charAt(value.length() - 1) - '0';
        }
        return checked(name, value, ok);
    }

    private String checked(String name, String value, boolean ok) {
        _attributeOK = ok;
        if (!ok)
            addError(1, "ATRIBUT", "", fillParams("atributul @0@ din elementul @1@ are valoare incorecta (@2@)",
                    new Object[] {name, _elementName, value}));
        return value;
    }

    public void addError(int type, String code, String where, String message) {
        String line = "linia " + (_locator == null ? 0 : _locator.getLineNumber()) + ": " + code + " "
                + (where.isEmpty() ? "" : where + " ") + message;
        // doar tipul 1 este eroare; celelalte sunt doar semnalate
        if (type == 1)
            _errors.add(line);
        else
            LogTrace.log(line, type);
    }

    public String fillParams(String message, Object[] params) {
        for (int i = 0; i < params.length; i++)
            message = message.replace("@" + i + "@", String.valueOf(params[i]));
        return message;
    }

    protected String adjustString(String s) {
        return s == null ? "" : s.trim();
    }

}
