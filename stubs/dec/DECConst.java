// Stand-in for the host program's validation framework (package dec), written from what
// m500validator calls; the real framework is not part of this project.
package dec;

/**
 * Limitele intervalelor numerice: LONG_n este cel mai mare numar de n cifre.
 */
public class DECConst {

    public static final long LONG_0 = 0L;
    public static final long LONG_2 = 99L;
    public static final long LONG_3 = 999L;
    public static final long LONG_5 = 99999L;
    public static final long LONG_10 = 9999999999L;
    public static final long LONG_13 = 9999999999999L;
    public static final long LONG_15 = 999999999999999L;
    public static final long LONG_16 = 9999999999999999L;
    public static final long M_LONG_16 = -LONG_16;

}
