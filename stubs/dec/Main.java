// Stand-in for the host program's command line, written from what m500validator calls;
// the real host program is not part of this project.
package dec;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Map;

/**
 * java -jar m500validator.jar m500validator.Validator declaratie.xml [jdbc-url]
 */
public class Main {

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("utilizare: java -jar <jar> <clasa validator> <fisier.xml> [<jdbc-url>]");
            System.exit(2);
        }
        ValidatorRoot validator = (ValidatorRoot) Class.forName(args[0]).newInstance();
        Connection db = args.length > 2 ? DriverManager.getConnection(args[2]) : null;
        validator.parseDocument(args[1], db);
        if (db != null)
            db.close();

        for (String error : validator.getErrors())
            System.out.println(error);
        Info info = validator.getInfo();
        String[] row = validator._table[info._indexOfPair];
        System.out.println("versiune: " + row[0] + " " + row[1]);
        System.out.println("tipPerioada: " + info._tipPerioada + ", luna: " + info._luna + ", perioada: " + info._perioada
                + ", an: " + info._an + ", rec: " + info._rec + ", sumaControl: " + info._sumaControl);
        System.out.println("denumire: " + info._denumire + ", cif: " + info._cif + ", telefon: " + info._telefon
                + ", mail: " + info._mail);
        for (Map.Entry<String, String> value : info._values.entrySet())
            System.out.println(value.getKey() + ": " + value.getValue());
        System.out.println("erori: " + validator.getErrors().size());
        System.exit(validator.getErrors().isEmpty() ? 0 : 1);
    }

}
