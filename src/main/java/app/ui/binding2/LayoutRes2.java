package app.ui.binding2;

/**
 * R layouts the bindings of this package inflate, under their resource names.
 */
public final class LayoutRes2 {
    private LayoutRes2() {
    }

    public static final int call_us_list_item = com.solvibex.skrillpayments.R.layout.call_us_list_item;
    public static final int case_message_list_item = com.solvibex.skrillpayments.R.layout.case_message_list_item;
    public static final int generic_list_item2 = com.solvibex.skrillpayments.R.layout.generic_list_item2;
    public static final int image_list_item = com.solvibex.skrillpayments.R.layout.image_list_item;
    public static final int screen_with_list = com.solvibex.skrillpayments.R.layout.screen_with_list;
    /** The additional-support rows' layout (app.ui.binding2.StatusActionListItemBinding: a list item container around the row). */
    public static final int status_action_list_item = com.solvibex.skrillpayments.R.layout.status_action_list_item_container;
}
