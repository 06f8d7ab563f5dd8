// Stand-in for the host program's validation framework (package dec), written from what
// m500validator calls; the real framework is not part of this project.
package dec;

public class LogTrace {

    // un rand pe standard error
    public static void log(String message, int level) {
        System.err.println("[" + level + "] " + message);
    }

}
