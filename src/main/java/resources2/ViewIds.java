/*
 * Maps camelCase Java names onto the app's snake_case view ids, 21 fields in all. R.id is one
 * app-wide id table, so a field here holds the same int as any field elsewhere that reads the same
 * R.id entry.
 */
package resources2;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ViewIds {
    /**
     * Only static constants live here, so the private constructor keeps the class from being
     * instantiated.
     */
    private ViewIds() {
    }

    public static final int button = com.solvibex.skrillpayments.R.id.button;
    public static final int card = com.solvibex.skrillpayments.R.id.card;
    /**
     * The name drops the underscores of the XML id: constraintContainer reads
     * R.id.constraint_container, so renaming the id in XML breaks this line at compile time.
     */
    public static final int constraintContainer = com.solvibex.skrillpayments.R.id.constraint_container;
    public static final int container = com.solvibex.skrillpayments.R.id.container;
    public static final int detailsItem = com.solvibex.skrillpayments.R.id.details_item;
    public static final int emptyStateImage = com.solvibex.skrillpayments.R.id.empty_state_image;
    public static final int group = com.solvibex.skrillpayments.R.id.group;
    public static final int icon = com.solvibex.skrillpayments.R.id.icon;
    public static final int imageWithDescription = com.solvibex.skrillpayments.R.id.image_with_description;
    public static final int linearContainer = com.solvibex.skrillpayments.R.id.linear_container;
    public static final int listRecyclerView = com.solvibex.skrillpayments.R.id.list_recycler_view;
    public static final int messageText = com.solvibex.skrillpayments.R.id.message_text;
    public static final int progressBar = com.solvibex.skrillpayments.R.id.progress_bar;
    public static final int progressGroup = com.solvibex.skrillpayments.R.id.progress_group;
    public static final int recyclerView = com.solvibex.skrillpayments.R.id.recycler_view;
    public static final int secondButton = com.solvibex.skrillpayments.R.id.second_button;
    public static final int sectionHeader = com.solvibex.skrillpayments.R.id.section_header;
    public static final int skeleton = com.solvibex.skrillpayments.R.id.skeleton;
    public static final int swipeRefresh = com.solvibex.skrillpayments.R.id.swipe_refresh;
    /**
     * titleHeader here reads R.id.title_header, while resources.ids2.ViewIdsLayout.titleHeader
     * reads R.id.titleHeader, so the two same-named fields hold different ids.
     */
    public static final int titleHeader = com.solvibex.skrillpayments.R.id.title_header;
    public static final int toolbar = com.solvibex.skrillpayments.R.id.toolbar;
}
