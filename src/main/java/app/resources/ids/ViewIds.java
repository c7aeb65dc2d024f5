package app.resources.ids;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int fragmentContainer = com.solvibex.skrillpayments.R.id.fragmentContainer;
    public static final int imageNarrow = com.solvibex.skrillpayments.R.id.image_narrow;
    public static final int imageWithDescription = com.solvibex.skrillpayments.R.id.image_with_description;
    public static final int listItem = com.solvibex.skrillpayments.R.id.list_item;
    public static final int primaryButton = com.solvibex.skrillpayments.R.id.primary_button;
    public static final int recyclerView = com.solvibex.skrillpayments.R.id.recycler_view;
    public static final int scrollView = com.solvibex.skrillpayments.R.id.scroll_view;
    public static final int scrollableImageWithDescription = com.solvibex.skrillpayments.R.id.scrollable_image_with_description;
    public static final int secondaryButton = com.solvibex.skrillpayments.R.id.secondary_button;
    public static final int subtitleText = com.solvibex.skrillpayments.R.id.subtitle_text;
    public static final int titleText = com.solvibex.skrillpayments.R.id.title_text;
    public static final int toolbar = com.solvibex.skrillpayments.R.id.toolbar;
    public static final int toolbarLayout = com.solvibex.skrillpayments.R.id.toolbar_layout;
}
