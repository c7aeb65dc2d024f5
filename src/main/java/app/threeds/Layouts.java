package app.threeds;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class Layouts {
    private Layouts() {
    }

    public static final int fragmentContainer = com.solvibex.skrillpayments.R.layout.fragment_container;
    public static final int progressWebView = com.solvibex.skrillpayments.R.layout.progress_web_view;
    public static final int toolbarLinearWebView = com.solvibex.skrillpayments.R.layout.toolbar_linear_web_view;
    public static final int toolbarWebViewProgress = com.solvibex.skrillpayments.R.layout.toolbar_web_view_progress;
    public static final int webView = com.solvibex.skrillpayments.R.layout.web_view;
    public static final int webViewOnly = com.solvibex.skrillpayments.R.layout.web_view_only;
}
