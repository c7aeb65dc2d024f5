package app.resourceids;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ResourceLayouts {
    private ResourceLayouts() {
    }

    public static final int caseListItem = com.solvibex.skrillpayments.R.layout.case_list_item;
    public static final int containerToolbar = com.solvibex.skrillpayments.R.layout.container_toolbar;
    public static final int detailScreen = com.solvibex.skrillpayments.R.layout.detail_screen;
    public static final int expandableListItem = com.solvibex.skrillpayments.R.layout.expandable_list_item;
    /** The call-us container's layout (its only binding, app.ui.binding2.FragmentContainerBinding). */
    public static final int fragmentContainer = com.solvibex.skrillpayments.R.layout.call_us_container_activity;
    public static final int fragmentToolbar = com.solvibex.skrillpayments.R.layout.container_toolbar;
    /** app.ui.binding2.GenericListItemBinding's layout: a list item and its icon in a list item container. */
    public static final int genericListItem = com.solvibex.skrillpayments.R.layout.generic_list_item_container;
    public static final int l = com.solvibex.skrillpayments.R.layout.l;
    public static final int linksLabels = com.solvibex.skrillpayments.R.layout.links_labels;
    public static final int m = com.solvibex.skrillpayments.R.layout.m;
    public static final int myCasesBottomSheet = com.solvibex.skrillpayments.R.layout.my_cases_bottom_sheet;
    public static final int n = com.solvibex.skrillpayments.R.layout.n;
    public static final int o = com.solvibex.skrillpayments.R.layout.o;
    public static final int p = com.solvibex.skrillpayments.R.layout.p;
    public static final int pagerWithToolbar = com.solvibex.skrillpayments.R.layout.pager_with_toolbar;
    public static final int paymentForm = com.solvibex.skrillpayments.R.layout.payment_form;
    public static final int q = com.solvibex.skrillpayments.R.layout.q;
    public static final int r = com.solvibex.skrillpayments.R.layout.r;
    public static final int recyclerToolbar = com.solvibex.skrillpayments.R.layout.recycler_toolbar;
    public static final int s = com.solvibex.skrillpayments.R.layout.s;
    public static final int t = com.solvibex.skrillpayments.R.layout.t;
    public static final int transactionListItem = com.solvibex.skrillpayments.R.layout.transaction_list_item;
    public static final int u = com.solvibex.skrillpayments.R.layout.u;
    public static final int webView = com.solvibex.skrillpayments.R.layout.web_view;
}
