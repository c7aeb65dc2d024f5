package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class FeatureIds {
    private FeatureIds() {
    }

    public static final int prepaidCardCancellation = com.solvibex.skrillpayments.R.string.prepaid_card_cancellation;
}
