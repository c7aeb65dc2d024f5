package depositstrings;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class Strings {
    private Strings() {
    }

    public static final int plaidDescription = com.solvibex.skrillpayments.R.string.plaid_description;
    public static final int plaidTitle = com.solvibex.skrillpayments.R.string.plaid_title;
}
