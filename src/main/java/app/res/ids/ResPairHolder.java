package app.res.ids;

/** Resource id holder. */
public final class ResPairHolder {

    /**
     * Callers get copies of these compile-time constants, so editing them means rebuilding
     * callers.
     */
    public static final int resIdPairA = 2132149117;
    public static final int resIdPairB = 2132149672;

}
