package lf;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class Ids {
    private Ids() {
    }

    public static final int container = com.solvibex.skrillpayments.R.id.container;
    public static final int toolbar = com.solvibex.skrillpayments.R.id.toolbar;
}
