/*
 * Maps layout names to the layout ids of the app's R class, one static int field per layout, for
 * any code that needs a layout id. Field names mix camelCase and snake_case. Each name is what
 * readers compile against, so renaming a field breaks them even though the id stays the same.
 */
package app.resources3;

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

    public static final int balance_card = com.solvibex.skrillpayments.R.layout.balance_card;
    public static final int button = com.solvibex.skrillpayments.R.layout.button;
    public static final int buttonLinear = com.solvibex.skrillpayments.R.layout.button_linear;
    /**
     * The field name drops the layout's leading us_limits_ part, so searching the resources by
     * field name will not find this layout.
     */
    public static final int cardWithDisclaimer = com.solvibex.skrillpayments.R.layout.us_limits_card_with_disclaimer;
    public static final int checkboxForm = com.solvibex.skrillpayments.R.layout.checkbox_form;
    public static final int constraintRoot = com.solvibex.skrillpayments.R.layout.constraint_root;
    public static final int file_upload = com.solvibex.skrillpayments.R.layout.file_upload;
    public static final int formScroll = com.solvibex.skrillpayments.R.layout.form_scroll;
    /**
     * Equal to fragmentContainer in app.resources4.LayoutIds, since both read
     * R.layout.fragment_container, but not to the one in app.resourceids.ResourceLayouts, which
     * reads the call-us container layout.
     */
    public static final int fragmentContainer = com.solvibex.skrillpayments.R.layout.fragment_container;
    /**
     * Reads fragment_host_address_restriction; the field name keeps only the first two words of
     * that layout's name.
     */
    public static final int fragment_host = com.solvibex.skrillpayments.R.layout.fragment_host_address_restriction;
    public static final int fullScreenLayout = com.solvibex.skrillpayments.R.layout.full_screen_layout;
    public static final int input_view = com.solvibex.skrillpayments.R.layout.input_view;
    public static final int links_scroll = com.solvibex.skrillpayments.R.layout.links_scroll;
    public static final int message_toolbar = com.solvibex.skrillpayments.R.layout.message_toolbar;
    public static final int progressStep = com.solvibex.skrillpayments.R.layout.progress_step;
    public static final int radio_group = com.solvibex.skrillpayments.R.layout.radio_group;
    /**
     * recyclerToolbarLayout reads recycler_toolbar_layout while recycler_toolbar reads
     * recycler_toolbar, so these two fields hold different ids despite their similar names.
     */
    public static final int recyclerToolbarLayout = com.solvibex.skrillpayments.R.layout.recycler_toolbar_layout;
    public static final int recycler_toolbar = com.solvibex.skrillpayments.R.layout.recycler_toolbar;
    /**
     * scroll_form holds the same id as scrollForm in app.resources4.LayoutIds.
     */
    public static final int scroll_form = com.solvibex.skrillpayments.R.layout.scroll_form;
    public static final int sectionHeader = com.solvibex.skrillpayments.R.layout.section_header;
    public static final int simple_text = com.solvibex.skrillpayments.R.layout.simple_text;
    public static final int textView = com.solvibex.skrillpayments.R.layout.text_view;
    public static final int text_area = com.solvibex.skrillpayments.R.layout.text_area;
    public static final int transparentToolbarRecycler = com.solvibex.skrillpayments.R.layout.transparent_toolbar_recycler;
}
