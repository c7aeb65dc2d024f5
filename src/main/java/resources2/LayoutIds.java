package resources2;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int SECTION_HEADER = com.solvibex.skrillpayments.R.layout.section_header;
    public static final int TRANSACTION_ITEM = com.solvibex.skrillpayments.R.layout.transaction_item;
    public static final int detailsItem = com.solvibex.skrillpayments.R.layout.details_item;
    public static final int elsaToDetails = com.solvibex.skrillpayments.R.layout.elsa_to_details;
    public static final int elsaToOverview = com.solvibex.skrillpayments.R.layout.elsa_to_overview;
    public static final int linearContainer = com.solvibex.skrillpayments.R.layout.linear_container;
    public static final int messageBox = com.solvibex.skrillpayments.R.layout.message_box;
    public static final int progressMessage = com.solvibex.skrillpayments.R.layout.progress_message;
    public static final int sectionHeader = com.solvibex.skrillpayments.R.layout.section_header;
    public static final int squareButtons = com.solvibex.skrillpayments.R.layout.square_buttons;
    public static final int toolbarHeader = com.solvibex.skrillpayments.R.layout.toolbar_header;
    public static final int transactionItem = com.solvibex.skrillpayments.R.layout.transaction_item;
}
