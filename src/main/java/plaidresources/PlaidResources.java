package plaidresources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class PlaidResources {
    private PlaidResources() {
    }

    public static final int failurePrimaryButton = com.solvibex.skrillpayments.R.string.failure_primary_button;
    public static final int failureTitle = com.solvibex.skrillpayments.R.string.failure_title;
}
