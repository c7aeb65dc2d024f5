/*
 * Holds layout ids taken from the app's R.layout class, one public static final int per layout,
 * sorted by field name. The values come straight from R, so fields that name the same layout, here
 * or in the other LayoutIds classes, hold equal ints. Nothing here has state or an order of calls;
 * reading a field only yields an id.
 */
package app.resources4;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LayoutIds {
    /**
     * Private and never called, so the class only holds static ids and is never instantiated.
     */
    private LayoutIds() {
    }

    public static final int buttonImageText = com.solvibex.skrillpayments.R.layout.button_image_text;
    public static final int disclaimerProgress = com.solvibex.skrillpayments.R.layout.disclaimer_progress;
    public static final int doubleInput = com.solvibex.skrillpayments.R.layout.double_input;
    public static final int editForm = com.solvibex.skrillpayments.R.layout.edit_form;
    /**
     * Equal to app.resources3.LayoutIds.fragmentContainer, since both read
     * R.layout.fragment_container.
     */
    public static final int fragmentContainer = com.solvibex.skrillpayments.R.layout.fragment_container;
    /**
     * fragmentOnly reads a layout of its own, fragment_only, so it differs from fragmentContainer
     * above.
     */
    public static final int fragmentOnly = com.solvibex.skrillpayments.R.layout.fragment_only;
    public static final int headerToolbar = com.solvibex.skrillpayments.R.layout.header_toolbar;
    public static final int imageButtonsScroll = com.solvibex.skrillpayments.R.layout.image_buttons_scroll;
    public static final int imageDescriptionScreen = com.solvibex.skrillpayments.R.layout.image_description_screen;
    public static final int imageDescriptionToolbar = com.solvibex.skrillpayments.R.layout.image_description_toolbar;
    public static final int inputForm = com.solvibex.skrillpayments.R.layout.input_form;
    public static final int inputFrame = com.solvibex.skrillpayments.R.layout.input_frame;
    public static final int inputPanel = com.solvibex.skrillpayments.R.layout.input_panel;
    public static final int linksList = com.solvibex.skrillpayments.R.layout.links_list;
    public static final int listItemsSection = com.solvibex.skrillpayments.R.layout.list_items_section;
    public static final int lottieText = com.solvibex.skrillpayments.R.layout.lottie_text;
    /**
     * The camelCase twin of message_toolbar in app.resources3.LayoutIds; both hold the id of the
     * same layout.
     */
    public static final int messageToolbar = com.solvibex.skrillpayments.R.layout.message_toolbar;
    public static final int moneyTransferBankDetails = com.solvibex.skrillpayments.R.layout.money_transfer_bank_details;
    /**
     * The layout behind this field is item_money_transfer_announcements, not one named
     * notification_banner, so that is the name to search the resources for when editing it.
     */
    public static final int notificationBanner = com.solvibex.skrillpayments.R.layout.item_money_transfer_announcements;
    public static final int paymentAmountForm = com.solvibex.skrillpayments.R.layout.payment_amount_form;
    /**
     * recycler, recyclerList and recyclerToolbar read three distinct layouts and hold three
     * different ids; recycler equals app.resources6.LayoutIds.recycler.
     */
    public static final int recycler = com.solvibex.skrillpayments.R.layout.recycler;
    public static final int recyclerList = com.solvibex.skrillpayments.R.layout.recycler_list;
    public static final int recyclerToolbar = com.solvibex.skrillpayments.R.layout.recycler_toolbar;
    /**
     * scrollForm and scrollableForm read different layouts, scroll_form and scrollable_form, so
     * they hold different ids; scrollForm equals scroll_form in app.resources3.LayoutIds.
     */
    public static final int scrollForm = com.solvibex.skrillpayments.R.layout.scroll_form;
    public static final int scrollableForm = com.solvibex.skrillpayments.R.layout.scrollable_form;
    public static final int spinnerFormField = com.solvibex.skrillpayments.R.layout.spinner_form_field;
    public static final int toolbarImageText = com.solvibex.skrillpayments.R.layout.toolbar_image_text;
    /**
     * toolbarLinear and toolbarLinearText read separate layouts, so the shorter name is not a
     * general form of the longer one.
     */
    public static final int toolbarLinear = com.solvibex.skrillpayments.R.layout.toolbar_linear;
    public static final int toolbarLinearText = com.solvibex.skrillpayments.R.layout.toolbar_linear_text;
    public static final int toolbarTabsPager = com.solvibex.skrillpayments.R.layout.toolbar_tabs_pager;
    public static final int twoButtonImageText = com.solvibex.skrillpayments.R.layout.two_button_image_text;
    public static final int voucherCodeScreen = com.solvibex.skrillpayments.R.layout.voucher_code_screen;
}
