/*
 * Holds view ids from R.id under names that match their resource names, except helpItem, which
 * reads R.id.help_item. These are view ids rather than layout ids, so they belong in view lookups,
 * not in inflation.
 */
package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class Ids {
    /**
     * Private and unused inside the class, so the holder is never instantiated.
     */
    private Ids() {
    }

    public static final int action_button = com.solvibex.skrillpayments.R.id.action_button;
    public static final int checkbox = com.solvibex.skrillpayments.R.id.checkbox;
    public static final int checkbox_form_input = com.solvibex.skrillpayments.R.id.checkbox_form_input;
    public static final int checkbox_input_view = com.solvibex.skrillpayments.R.id.checkbox_input_view;
    public static final int container_button = com.solvibex.skrillpayments.R.id.container_button;
    public static final int disclaimer = com.solvibex.skrillpayments.R.id.disclaimer;
    public static final int first_select = com.solvibex.skrillpayments.R.id.first_select;
    /**
     * Reads R.id.fragment_container, while LayoutIds.fragmentContainer reads
     * R.layout.fragment_container. The two share a resource name but are different ids, and both
     * being int means swapping them compiles and only fails at runtime.
     */
    public static final int fragment_container = com.solvibex.skrillpayments.R.id.fragment_container;
    public static final int header = com.solvibex.skrillpayments.R.id.header;
    public static final int helpItem = com.solvibex.skrillpayments.R.id.help_item;
    /**
     * Same name as LayoutIds.image_description, but this one is R.id.image_description, not the
     * layout. A call given the wrong one still compiles, since both are int.
     */
    public static final int image_description = com.solvibex.skrillpayments.R.id.image_description;
    public static final int recycler_view = com.solvibex.skrillpayments.R.id.recycler_view;
    public static final int scroll_form_button = com.solvibex.skrillpayments.R.id.scroll_form_button;
    public static final int scroll_form_input = com.solvibex.skrillpayments.R.id.scroll_form_input;
    public static final int scroll_view = com.solvibex.skrillpayments.R.id.scroll_view;
    public static final int second_select = com.solvibex.skrillpayments.R.id.second_select;
    public static final int secondary_toolbar = com.solvibex.skrillpayments.R.id.secondary_toolbar;
    public static final int section_header = com.solvibex.skrillpayments.R.id.section_header;
    public static final int settings_button = com.solvibex.skrillpayments.R.id.settings_button;
    public static final int tabs = com.solvibex.skrillpayments.R.id.tabs;
    public static final int text = com.solvibex.skrillpayments.R.id.text;
    public static final int title_header = com.solvibex.skrillpayments.R.id.title_header;
    /**
     * IdResources.toolbar reads the same R.id.toolbar, so the two fields are equal and either
     * finds the same view.
     */
    public static final int toolbar = com.solvibex.skrillpayments.R.id.toolbar;
}
