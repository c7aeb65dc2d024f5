package analytics;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int fragmentContainer = com.solvibex.skrillpayments.R.id.fragment_container;
    public static final int info = com.solvibex.skrillpayments.R.id.info;
}
