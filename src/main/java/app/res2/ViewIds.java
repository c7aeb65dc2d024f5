/*
 * Gives R.id values under Java field names for findViewById lookups. icon and title here hold the
 * same ids as app.res.shared.ViewIds.icon and title, since both read R.id.icon and R.id.title.
 */
package app.res2;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ViewIds {
    /**
     * Private so the class is never instantiated and only its static ids are used.
     */
    private ViewIds() {
    }

    /**
     * One id can sit in many layouts. findViewById on a parent returns the first matching view it
     * meets, so a container holding two layouts with the same id needs a narrower root for the
     * lookup.
     */
    public static final int action_button = com.solvibex.skrillpayments.R.id.action_button;
    public static final int container = com.solvibex.skrillpayments.R.id.container;
    public static final int content = com.solvibex.skrillpayments.R.id.content;
    public static final int divider = com.solvibex.skrillpayments.R.id.divider;
    public static final int icon = com.solvibex.skrillpayments.R.id.icon;
    public static final int image = com.solvibex.skrillpayments.R.id.image;
    public static final int label = com.solvibex.skrillpayments.R.id.label;
    /**
     * levelsHeader and levelsToolbar read levels_header and levels_toolbar; fields like these
     * switch the id name to camelCase.
     */
    public static final int levelsHeader = com.solvibex.skrillpayments.R.id.levels_header;
    public static final int levelsToolbar = com.solvibex.skrillpayments.R.id.levels_toolbar;
    public static final int main_container = com.solvibex.skrillpayments.R.id.main_container;
    public static final int message = com.solvibex.skrillpayments.R.id.message;
    public static final int pager = com.solvibex.skrillpayments.R.id.pager;
    public static final int primary_button = com.solvibex.skrillpayments.R.id.primary_button;
    public static final int primary_link = com.solvibex.skrillpayments.R.id.primary_link;
    public static final int secondary_link = com.solvibex.skrillpayments.R.id.secondary_link;
    public static final int section_header = com.solvibex.skrillpayments.R.id.section_header;
    /**
     * skeletonOne and skeletonTwo read skeleton_one and skeleton_two.
     */
    public static final int skeletonOne = com.solvibex.skrillpayments.R.id.skeleton_one;
    public static final int skeletonTwo = com.solvibex.skrillpayments.R.id.skeleton_two;
    public static final int subtitle = com.solvibex.skrillpayments.R.id.subtitle;
    public static final int title = com.solvibex.skrillpayments.R.id.title;
    public static final int title_header = com.solvibex.skrillpayments.R.id.title_header;
    public static final int toolbar = com.solvibex.skrillpayments.R.id.toolbar;
    public static final int toolbarLayout = com.solvibex.skrillpayments.R.id.toolbar_layout;
    public static final int toolbarWithTabs = com.solvibex.skrillpayments.R.id.toolbar_with_tabs;
}
