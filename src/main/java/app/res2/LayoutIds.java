package app.res2;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int button_layout = com.solvibex.skrillpayments.R.layout.button_layout;
    public static final int image_toolbar = com.solvibex.skrillpayments.R.layout.image_toolbar;
    public static final int screen_content = com.solvibex.skrillpayments.R.layout.screen_content;
    public static final int section_levels = com.solvibex.skrillpayments.R.layout.section_levels;
    public static final int tabbed_pager = com.solvibex.skrillpayments.R.layout.tabbed_pager;
}
