package containerres;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ContainerLayouts {
    private ContainerLayouts() {
    }

    public static final int containerToolbar = com.solvibex.skrillpayments.R.layout.container_toolbar;
    public static final int toolbarFragment = com.solvibex.skrillpayments.R.layout.toolbar_fragment;
    public static final int webView = com.solvibex.skrillpayments.R.layout.web_view;
}
