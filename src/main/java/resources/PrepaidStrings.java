package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class PrepaidStrings {
    private PrepaidStrings() {
    }

    public static final int billingAddressTitle = com.solvibex.skrillpayments.R.id.billing_address_title;
}
