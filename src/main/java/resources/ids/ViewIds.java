package resources.ids;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int action_button = com.solvibex.skrillpayments.R.id.action_button;
    public static final int card = com.solvibex.skrillpayments.R.id.card;
    public static final int icon = com.solvibex.skrillpayments.R.id.icon;
    public static final int items_container = com.solvibex.skrillpayments.R.id.items_container;
    public static final int list_item = com.solvibex.skrillpayments.R.id.list_item;
    public static final int recycler_view = com.solvibex.skrillpayments.R.id.recycler_view;
    public static final int section_header = com.solvibex.skrillpayments.R.id.section_header;
    public static final int status_image = com.solvibex.skrillpayments.R.id.status_image;
    public static final int title_text = com.solvibex.skrillpayments.R.id.title_text;
    public static final int titled_image = com.solvibex.skrillpayments.R.id.titled_image;
}
