package app.threeds;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class Ids {
    private Ids() {
    }

    public static final int container = com.solvibex.skrillpayments.R.id.container;
    public static final int linearToolbar = com.solvibex.skrillpayments.R.id.linear_toolbar;
    public static final int progressBar = com.solvibex.skrillpayments.R.id.progress_bar;
    public static final int toolbar = com.solvibex.skrillpayments.R.id.toolbar;
    public static final int webView = com.solvibex.skrillpayments.R.id.web_view;
}
