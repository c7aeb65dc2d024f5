package commonresources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class CommonStrings {
    private CommonStrings() {
    }

    public static final int cardDeclinedError = com.solvibex.skrillpayments.R.string.card_declined_error;
    public static final int resilience_primary_button = com.solvibex.skrillpayments.R.string.resilience_primary_button;
}
