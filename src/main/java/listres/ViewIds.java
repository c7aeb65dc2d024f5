package listres;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int recyclerView = com.solvibex.skrillpayments.R.id.recycler_view;
    public static final int text = com.solvibex.skrillpayments.R.id.text;
    public static final int toolbar = com.solvibex.skrillpayments.R.id.toolbar;
}
