// Stand-in for the host program's validation framework (package dec), written from what
// m500validator calls; the real framework is not part of this project.
package dec;

import java.sql.CallableStatement;
import java.sql.Connection;

/**
 * Baza accesului la baza de date: parametrul 1 al fiecarui apel este mesajul, 2 tipul erorii.
 */
public abstract class DECDbAccessRoot {

    protected Connection _connection;

    protected String connectDB(Connection connection) {
        _connection = connection;
        return null;
    }

    protected String establishResults(CallableStatement cstmt, String type) {
        String message;
        int typeErr;
        try {
            message = cstmt.getString(1);
            typeErr = cstmt.getInt(2);
        } catch (Throwable ex) {
            message = ex.toString();
            typeErr = 4;
        }
        return establishResults(message, typeErr, type);
    }

    protected String establishResults(String message, int typeErr, String type) {
        if (typeErr > 1)
            LogTrace.log("eroare " + type + ": " + message, typeErr);
        return message;
    }

}
