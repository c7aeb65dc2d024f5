package pz;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class DataPreferencesStrings {
    private DataPreferencesStrings() {
    }

    public static final int cookieNotice = com.solvibex.skrillpayments.R.string.cookie_notice;
    public static final int footer = com.solvibex.skrillpayments.R.string.footer;
    public static final int genericError = com.solvibex.skrillpayments.R.string.generic_error;
    public static final int primaryDescription = com.solvibex.skrillpayments.R.string.primary_description;
    public static final int secondaryDescription = com.solvibex.skrillpayments.R.string.secondary_description;
}
