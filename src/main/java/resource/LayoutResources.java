package resource;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LayoutResources {
    private LayoutResources() {
    }

    public static final int button_recycler_toolbar = com.solvibex.skrillpayments.R.layout.button_recycler_toolbar;
    public static final int card_list = com.solvibex.skrillpayments.R.layout.card_list;
    public static final int fragment_container = com.solvibex.skrillpayments.R.layout.fragment_container;
    public static final int fragment_with_toolbar = com.solvibex.skrillpayments.R.layout.fragment_with_toolbar;
    public static final int generic_list_item = com.solvibex.skrillpayments.R.layout.generic_list_item;
    public static final int input_guideline = com.solvibex.skrillpayments.R.layout.input_guideline;
    public static final int list_item_container = com.solvibex.skrillpayments.R.layout.list_item_container;
    public static final int recycler_only = com.solvibex.skrillpayments.R.layout.recycler_only;
    public static final int recycler_with_toolbar = com.solvibex.skrillpayments.R.layout.recycler_with_toolbar;
    public static final int web_view_toolbar = com.solvibex.skrillpayments.R.layout.web_view_toolbar;
}
