// Stand-in for the host program's validation framework (package dec), written from what
// m500validator calls; the real framework is not part of this project.
package dec;

import java.sql.Connection;
import java.util.List;

/**
 * Intrarea programului gazda: alege versiunea structurii dupa perioada declaratiei si o
 * valideaza, optional scriind-o in baza de date.
 */
public class ValidatorRoot {

    // randuri "perioada-de-la versiune constructor validator data"
    protected String[][] _table;
    private String _package;
    private List<String> _errors;
    private Info _info;

    protected void initialize(String name, String[] table) {
        _table = new String[table.length][];
        for (int i = 0; i < table.length; i++)
            _table[i] = table[i].trim().split("\\s+");
        _package = getClass().getPackage().getName();
    }

    public void parseDocument(String file, Connection db) throws Exception {
        _info = new Info();
        Object params = Class.forName(_package + ".ParametersImpl").newInstance();

        // 1. perioada declaratiei, cu implementarea celei mai noi versiuni
        _info._indexOfPair = _table.length - 1;
        DECValidatorRoot validator = newValidator(_info._indexOfPair, params);
        validator._extractValuesFlag = 1;
        validator.parse(file);
        validator.finalizareDocument(_info);

        // 2. ultimul rand a carui perioada de inceput nu este dupa an-luna
        String period = _info._an + "-" + (_info._luna.length() == 1 ? "0" : "") + _info._luna;
        _info._indexOfPair = 0;
        for (int i = 0; i < _table.length; i++)
            if (_table[i][0].compareTo(period) <= 0)
                _info._indexOfPair = i;

        // 3. validarea cu implementarea aleasa
        validator = newValidator(_info._indexOfPair, params);
        if (db != null) {
            String message = validator.getDbAccess().connectDB(db);
            if (message != null)
                validator.addError(1, "DB", "", message);
            validator._writeDB = message == null;
        }
        validator.parse(file);
        validator.finalizareDocument(_info);
        if (validator._writeDB)
            validator.endDeclaratie(validator._errors.size());
        _errors = validator._errors;
    }

    private DECValidatorRoot newValidator(int row, Object params) throws Exception {
        DECValidatorRoot validator = (DECValidatorRoot) Class.forName(
                _package + ".v" + _table[row][3] + ".ValidatorImpl").newInstance();
        validator._info = _info;
        validator._params = params;
        return validator;
    }

    public List<String> getErrors() {
        return _errors;
    }

    public Info getInfo() {
        return _info;
    }

}
