/*
 * Names the layout resources that callers inflate; each field holds one R.layout value of the
 * app's generated R class. A few layouts are reachable under two names, and some field names
 * differ from the layout they point at. There is no state or logic, and each value is fixed at
 * class initialization.
 */
package app.resource;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    /**
     * Points at the amount_input layout. ResourceIds.amountInput has the same Java name but holds
     * the R.id entry of that name, so the two values are not interchangeable.
     */
    public static final int amountInput = com.solvibex.skrillpayments.R.layout.amount_input;
    public static final int amount_input_form = com.solvibex.skrillpayments.R.layout.amount_input_form;
    public static final int cardDetails = com.solvibex.skrillpayments.R.layout.card_details;
    public static final int cardItem = com.solvibex.skrillpayments.R.layout.card_item;
    public static final int carousel_screen = com.solvibex.skrillpayments.R.layout.carousel_screen;
    public static final int container = com.solvibex.skrillpayments.R.layout.container;
    public static final int detailsScreen = com.solvibex.skrillpayments.R.layout.details_screen;
    /**
     * detailsScreen and details_screen are two names for the same layout, as are
     * transactionListItem and transaction_list_item further down; each pair compares equal.
     */
    public static final int details_screen = com.solvibex.skrillpayments.R.layout.details_screen;
    /**
     * The field name does not match the layout it points at: disclaimer opens contact_disclaimer,
     * and iconText and statusItem below point at educational_icon_text and contact_status_item. To
     * find a layout's field, search by the resource name on the right.
     */
    public static final int disclaimer = com.solvibex.skrillpayments.R.layout.contact_disclaimer;
    public static final int form_screen = com.solvibex.skrillpayments.R.layout.form_screen;
    public static final int fragment_toolbar = com.solvibex.skrillpayments.R.layout.fragment_toolbar;
    public static final int genericListItem = com.solvibex.skrillpayments.R.layout.generic_list_item;
    public static final int iconText = com.solvibex.skrillpayments.R.layout.educational_icon_text;
    public static final int image_description = com.solvibex.skrillpayments.R.layout.image_description;
    public static final int image_text = com.solvibex.skrillpayments.R.layout.image_text;
    public static final int message_view = com.solvibex.skrillpayments.R.layout.message_view;
    public static final int paymentOption = com.solvibex.skrillpayments.R.layout.payment_option;
    public static final int placeholder = com.solvibex.skrillpayments.R.layout.placeholder;
    public static final int radio_group_form = com.solvibex.skrillpayments.R.layout.radio_group_form;
    public static final int recycler = com.solvibex.skrillpayments.R.layout.recycler;
    /**
     * The layout of this name, not the view id that app.res3.ViewIds.sectionHeader holds.
     */
    public static final int sectionHeader = com.solvibex.skrillpayments.R.layout.section_header;
    public static final int skeleton_list = com.solvibex.skrillpayments.R.layout.skeleton_list;
    public static final int statusItem = com.solvibex.skrillpayments.R.layout.contact_status_item;
    public static final int stepper_screen = com.solvibex.skrillpayments.R.layout.stepper_screen;
    public static final int swipe_recycler = com.solvibex.skrillpayments.R.layout.swipe_recycler;
    public static final int titledImage = com.solvibex.skrillpayments.R.layout.titled_image;
    public static final int toolbar_frame = com.solvibex.skrillpayments.R.layout.toolbar_frame;
    public static final int toolbar_list = com.solvibex.skrillpayments.R.layout.toolbar_list;
    public static final int toolbar_message = com.solvibex.skrillpayments.R.layout.toolbar_message;
    public static final int toolbar_recycler = com.solvibex.skrillpayments.R.layout.toolbar_recycler;
    public static final int toolbar_title = com.solvibex.skrillpayments.R.layout.toolbar_title;
    public static final int transactionListItem = com.solvibex.skrillpayments.R.layout.transaction_list_item;
    public static final int transaction_list_item = com.solvibex.skrillpayments.R.layout.transaction_list_item;
    public static final int x = com.solvibex.skrillpayments.R.layout.x;
    public static final int y = com.solvibex.skrillpayments.R.layout.y;
    public static final int z = com.solvibex.skrillpayments.R.layout.z;
}
