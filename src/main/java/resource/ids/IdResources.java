/*
 * Names R.id view ids that callers use with findViewById or similar lookups. Several of them are
 * the same ints that res.id, resource.Resources and resourceids.ResourceIds expose under other
 * names.
 */
package resource.ids;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class IdResources {
    /**
     * Private and not called here, so no instance is ever made.
     */
    private IdResources() {
    }

    public static final int action_button = com.solvibex.skrillpayments.R.id.action_button;
    public static final int button_group = com.solvibex.skrillpayments.R.id.button_group;
    public static final int button_recycler_view = com.solvibex.skrillpayments.R.id.button_recycler_view;
    public static final int card = com.solvibex.skrillpayments.R.id.card;
    public static final int card_fragment_container = com.solvibex.skrillpayments.R.id.card_fragment_container;
    public static final int container_item_image = com.solvibex.skrillpayments.R.id.container_item_image;
    public static final int container_list_item = com.solvibex.skrillpayments.R.id.container_list_item;
    /**
     * dynamicFieldsContainer and searchMenuId are camelCase spellings of snake_case resources
     * (dynamic_fields_container, search_menu_id). Searching res/ for these field names will not
     * find the resources.
     */
    public static final int dynamicFieldsContainer = com.solvibex.skrillpayments.R.id.dynamic_fields_container;
    public static final int first_input = com.solvibex.skrillpayments.R.id.first_input;
    /**
     * fragmentContainer and fragment_container both read R.id.fragment_container, so they are
     * equal ints and interchangeable. A view found through one is the view found through the
     * other.
     */
    public static final int fragmentContainer = com.solvibex.skrillpayments.R.id.fragment_container;
    public static final int fragment_container = com.solvibex.skrillpayments.R.id.fragment_container;
    public static final int guideline = com.solvibex.skrillpayments.R.id.guideline;
    public static final int item_image = com.solvibex.skrillpayments.R.id.item_image;
    public static final int list_item = com.solvibex.skrillpayments.R.id.list_item;
    public static final int list_item_container = com.solvibex.skrillpayments.R.id.list_item_container;
    /**
     * Equal to ResourceIds.recycler, but not to res.id.recyclerView, which reads the separate id
     * R.id.recyclerView.
     */
    public static final int recycler_view = com.solvibex.skrillpayments.R.id.recycler_view;
    public static final int searchMenuId = com.solvibex.skrillpayments.R.id.search_menu_id;
    public static final int second_input = com.solvibex.skrillpayments.R.id.second_input;
    public static final int title_text = com.solvibex.skrillpayments.R.id.title_text;
    /**
     * One id can appear in many layouts. findViewById on a hierarchy holding two views with
     * R.id.toolbar returns whichever it meets first, so a lookup should start from the view that
     * contains the intended toolbar.
     */
    public static final int toolbar = com.solvibex.skrillpayments.R.id.toolbar;
    public static final int toolbar_fragment_container = com.solvibex.skrillpayments.R.id.toolbar_fragment_container;
    public static final int toolbar_layout = com.solvibex.skrillpayments.R.id.toolbar_layout;
    public static final int toolbar_recycler_view = com.solvibex.skrillpayments.R.id.toolbar_recycler_view;
    public static final int web_view = com.solvibex.skrillpayments.R.id.web_view;
    public static final int web_view_toolbar_layout = com.solvibex.skrillpayments.R.id.web_view_toolbar_layout;
}
