/*
 * Collects R.id view ids in a class named id, so references read res.id.NAME just as R.id.NAME
 * does. Every field except skeletonViewTwo has exactly the name of the resource it reads.
 */
package res;

/**
 * Resource ids under the names its callers read (res.id.NAME). Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class id {
    /**
     * Private and not called here, so res.id is only a namespace, never an object.
     */
    private id() {
    }
    public static final int amount_input = com.solvibex.skrillpayments.R.id.amount_input;
    public static final int payment_button = com.solvibex.skrillpayments.R.id.payment_button;
    public static final int image_button = com.solvibex.skrillpayments.R.id.image_button;
    /**
     * Holds the same value as resourceids.ResourceIds.contentLayout, since both read
     * R.id.content_layout. A findViewById with either name returns the same view.
     */
    public static final int content_layout = com.solvibex.skrillpayments.R.id.content_layout;
    public static final int payment_option = com.solvibex.skrillpayments.R.id.payment_option;
    public static final int disclaimer = com.solvibex.skrillpayments.R.id.disclaimer;
    public static final int first_radio_label = com.solvibex.skrillpayments.R.id.first_radio_label;
    public static final int second_radio_label = com.solvibex.skrillpayments.R.id.second_radio_label;
    public static final int radio_group = com.solvibex.skrillpayments.R.id.radio_group;
    public static final int summary_text = com.solvibex.skrillpayments.R.id.summary_text;
    public static final int list_button = com.solvibex.skrillpayments.R.id.list_button;
    public static final int loading_container = com.solvibex.skrillpayments.R.id.loading_container;
    public static final int skeleton_list_recycler = com.solvibex.skrillpayments.R.id.skeleton_list_recycler;
    public static final int skeleton_view = com.solvibex.skrillpayments.R.id.skeleton_view;
    public static final int skeleton_label = com.solvibex.skrillpayments.R.id.skeleton_label;
    /**
     * R.id.recyclerView and R.id.recycler_view are two different ids, so this field is not equal
     * to IdResources.recycler_view or ResourceIds.recycler. A lookup must use the id that the
     * layout actually declares.
     */
    public static final int recyclerView = com.solvibex.skrillpayments.R.id.recyclerView;
    public static final int second_recycler_view = com.solvibex.skrillpayments.R.id.second_recycler_view;
    /**
     * This is the only field here named differently from its resource. It reads
     * R.id.skeleton_view_two, so searching the layouts for the field name will not find the view.
     */
    public static final int skeletonViewTwo = com.solvibex.skrillpayments.R.id.skeleton_view_two;
    public static final int placeholder_view = com.solvibex.skrillpayments.R.id.placeholder_view;
    public static final int first_list_item = com.solvibex.skrillpayments.R.id.first_list_item;
    public static final int second_list_item = com.solvibex.skrillpayments.R.id.second_list_item;
    public static final int third_list_item = com.solvibex.skrillpayments.R.id.third_list_item;
    public static final int image_description = com.solvibex.skrillpayments.R.id.image_description;
    public static final int links_label = com.solvibex.skrillpayments.R.id.links_label;
    public static final int scroll_view = com.solvibex.skrillpayments.R.id.scroll_view;
    public static final int list_recycler = com.solvibex.skrillpayments.R.id.list_recycler;
    public static final int included_binding = com.solvibex.skrillpayments.R.id.included_binding;
}
