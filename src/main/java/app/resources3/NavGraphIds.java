package app.resources3;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class NavGraphIds {
    private NavGraphIds() {
    }

    public static final int kycAddressGraph = com.solvibex.skrillpayments.R.navigation.kyc_address_graph;
}
