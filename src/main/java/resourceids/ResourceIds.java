/*
 * Another table of R.id view ids, all in camelCase. Several fields name the same ints that
 * resource.ids.IdResources gives in snake_case; for example, titleText and IdResources.title_text
 * both read R.id.title_text.
 */
package resourceids;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ResourceIds {
    /**
     * Private and not called here, so the class is only a holder of static fields.
     */
    private ResourceIds() {
    }

    public static final int bottomSheet = com.solvibex.skrillpayments.R.id.bottomSheet;
    public static final int button = com.solvibex.skrillpayments.R.id.button;
    /**
     * caseList and casesRecycler read different ids (case_list and cases_recycler), so they are
     * never equal.
     */
    public static final int caseList = com.solvibex.skrillpayments.R.id.case_list;
    public static final int casesRecycler = com.solvibex.skrillpayments.R.id.cases_recycler;
    /**
     * Holds the same value as resource.Resources.container, since both are taken from
     * R.id.container.
     */
    public static final int container = com.solvibex.skrillpayments.R.id.container;
    public static final int contentLayout = com.solvibex.skrillpayments.R.id.content_layout;
    public static final int divider = com.solvibex.skrillpayments.R.id.divider;
    public static final int emptyView = com.solvibex.skrillpayments.R.id.empty_view;
    public static final int expandIcon = com.solvibex.skrillpayments.R.id.expand_icon;
    public static final int firstChip = com.solvibex.skrillpayments.R.id.first_chip;
    public static final int fragmentContainer = com.solvibex.skrillpayments.R.id.fragment_container;
    public static final int frame = com.solvibex.skrillpayments.R.id.frame;
    public static final int guideline = com.solvibex.skrillpayments.R.id.guideline;
    public static final int icon = com.solvibex.skrillpayments.R.id.icon;
    public static final int listItem = com.solvibex.skrillpayments.R.id.list_item;
    public static final int listToolbar = com.solvibex.skrillpayments.R.id.list_toolbar;
    /**
     * primaryLinks and secondaryLinks read two different ids, so a lookup must pick the one that
     * the layout declares.
     */
    public static final int primaryLinks = com.solvibex.skrillpayments.R.id.primary_links;
    /**
     * The field name drops the _view suffix. It reads R.id.recycler_view, the same id as
     * IdResources.recycler_view, and not R.id.recyclerView.
     */
    public static final int recycler = com.solvibex.skrillpayments.R.id.recycler_view;
    public static final int secondChip = com.solvibex.skrillpayments.R.id.second_chip;
    public static final int secondaryLinks = com.solvibex.skrillpayments.R.id.secondary_links;
    public static final int titleText = com.solvibex.skrillpayments.R.id.title_text;
    public static final int toolbar = com.solvibex.skrillpayments.R.id.toolbar;
    public static final int webView = com.solvibex.skrillpayments.R.id.web_view;
}
