package rk;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int button = com.solvibex.skrillpayments.R.id.button;
    public static final int fragment_container = com.solvibex.skrillpayments.R.id.fragment_container;
    public static final int generic_card_alt_item_view = com.solvibex.skrillpayments.R.id.generic_card_alt_item_view;
    public static final int generic_card_item_view = com.solvibex.skrillpayments.R.id.generic_card_item_view;
    public static final int generic_card_list_item_view = com.solvibex.skrillpayments.R.id.generic_card_list_item_view;
    public static final int message_toolbar = com.solvibex.skrillpayments.R.id.message_toolbar;
    public static final int message_view = com.solvibex.skrillpayments.R.id.message_view;
    public static final int progress_step = com.solvibex.skrillpayments.R.id.progress_step;
    public static final int recycler_view = com.solvibex.skrillpayments.R.id.recycler_view;
    public static final int status_action = com.solvibex.skrillpayments.R.id.status_action;
    public static final int toolbar = com.solvibex.skrillpayments.R.id.toolbar;
}
