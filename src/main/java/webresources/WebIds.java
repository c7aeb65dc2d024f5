package webresources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class WebIds {
    private WebIds() {
    }

    public static final int activity_web = com.solvibex.skrillpayments.R.layout.activity_web;
    public static final int fragment_web_view = com.solvibex.skrillpayments.R.layout.fragment_web_view;
}
