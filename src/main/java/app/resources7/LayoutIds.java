/*
 * Gives the app's R.layout ids the names that layout-inflating callers read, as public static
 * final int copies with no work beyond the field initialisers. Most names match their layout file
 * in camel-case or snake_case form. A few differ from the resource they point at, though, so the
 * field name alone does not always tell which layout gets inflated.
 */
package app.resources7;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LayoutIds {
    /**
     * Private so the holder is never instantiated.
     */
    private LayoutIds() {
    }

    public static final int acknowledgeList = com.solvibex.skrillpayments.R.layout.acknowledge_list;
    public static final int banner = com.solvibex.skrillpayments.R.layout.banner;
    public static final int buttonImageRecycler = com.solvibex.skrillpayments.R.layout.button_image_recycler;
    public static final int card_loyalty_redeem_item = com.solvibex.skrillpayments.R.layout.card_loyalty_redeem_item;
    public static final int card_status_action_item = com.solvibex.skrillpayments.R.layout.card_status_action_item;
    public static final int containerToolbar = com.solvibex.skrillpayments.R.layout.container_toolbar;
    /**
     * Inflates details_list3, not a layout named details_list.
     */
    public static final int detailsList = com.solvibex.skrillpayments.R.layout.details_list3;
    public static final int detailsScreen = com.solvibex.skrillpayments.R.layout.details_screen;
    public static final int fragmentContainer = com.solvibex.skrillpayments.R.layout.fragment_container;
    public static final int fragment_list = com.solvibex.skrillpayments.R.layout.fragment_list;
    public static final int fragment_scroll_list = com.solvibex.skrillpayments.R.layout.fragment_scroll_list;
    public static final int image_list = com.solvibex.skrillpayments.R.layout.image_list;
    /**
     * Shares its name with ViewIds.loyaltyPoints, but this one is an R.layout id and that one an
     * R.id value, so the two are not interchangeable.
     */
    public static final int loyaltyPoints = com.solvibex.skrillpayments.R.layout.loyalty_points;
    public static final int message_view = com.solvibex.skrillpayments.R.layout.message_view;
    public static final int radioGroup = com.solvibex.skrillpayments.R.layout.radio_group;
    /**
     * Points at recycler_toolbar_titled.
     */
    public static final int recyclerToolbar = com.solvibex.skrillpayments.R.layout.recycler_toolbar_titled;
    public static final int redirectionList = com.solvibex.skrillpayments.R.layout.redirection_list;
    public static final int tabbedPager = com.solvibex.skrillpayments.R.layout.tabbed_pager;
    public static final int transaction_list_item = com.solvibex.skrillpayments.R.layout.transaction_list_item;
    public static final int voucherCode = com.solvibex.skrillpayments.R.layout.voucher_code;
}
