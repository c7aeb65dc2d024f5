package r00;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class KycStrings {
    private KycStrings() {
    }

    public static final int positiveButton = com.solvibex.skrillpayments.R.string.positive_button;
}
