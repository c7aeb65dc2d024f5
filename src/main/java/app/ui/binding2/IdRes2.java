/*
 * Holds the R.id values that the bindings of this package read, each field named exactly like its
 * resource and copied from the matching R.id field.
 */
package app.ui.binding2;

/**
 * R ids the bindings of this package read, under their resource names.
 */
public final class IdRes2 {
    /**
     * Private so the class is never instantiated.
     */
    private IdRes2() {
    }

    /**
     * button, recycler_view, scroll_view, skeleton_view and title_text read the same R.id fields
     * as ViewIds' button, recyclerView, scrollView, skeletonView and titleText, so they hold equal
     * values.
     */
    public static final int button = com.solvibex.skrillpayments.R.id.button;
    public static final int generic_item = com.solvibex.skrillpayments.R.id.generic_item;
    public static final int image_with_description = com.solvibex.skrillpayments.R.id.image_with_description;
    public static final int item_image = com.solvibex.skrillpayments.R.id.item_image;
    public static final int links_label = com.solvibex.skrillpayments.R.id.links_label;
    public static final int recycler_view = com.solvibex.skrillpayments.R.id.recycler_view;
    public static final int row3_item = com.solvibex.skrillpayments.R.id.row3_item;
    public static final int scroll_view = com.solvibex.skrillpayments.R.id.scroll_view;
    public static final int skeleton_view = com.solvibex.skrillpayments.R.id.skeleton_view;
    public static final int status_action = com.solvibex.skrillpayments.R.id.status_action;
    public static final int title_text = com.solvibex.skrillpayments.R.id.title_text;
}
