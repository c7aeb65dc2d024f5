package resources.ids2;

/**
 * View ids of the restricted-funds (MeltaRio) layout under the names its binding reads. Each field
 * is the app's R id of that view, so it is a compile-time constant.
 */
public final class ViewIdsLayout {
    private ViewIdsLayout() {
    }

    public static final int button = com.solvibex.skrillpayments.R.id.button;
    public static final int contentLayout = com.solvibex.skrillpayments.R.id.contentLayout;
    public static final int disclaimerView = com.solvibex.skrillpayments.R.id.disclaimerView;
    public static final int separatorView = com.solvibex.skrillpayments.R.id.separatorView;
    public static final int roundedListView = com.solvibex.skrillpayments.R.id.roundedListView;
    public static final int recyclerView = com.solvibex.skrillpayments.R.id.recyclerView;
    public static final int firstSectionHeader = com.solvibex.skrillpayments.R.id.firstSectionHeader;
    public static final int secondSectionHeader = com.solvibex.skrillpayments.R.id.secondSectionHeader;
    public static final int titleHeader = com.solvibex.skrillpayments.R.id.titleHeader;
    public static final int toolbarBinding = com.solvibex.skrillpayments.R.id.toolbarBinding;
}
