package app.analytics;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int cardItem = com.solvibex.skrillpayments.R.layout.analytics_card_item;
    public static final int cardItemAlt = com.solvibex.skrillpayments.R.layout.card_item_alt;
    public static final int cardListItem = com.solvibex.skrillpayments.R.layout.card_list_item;
    public static final int chartSummary = com.solvibex.skrillpayments.R.layout.chart_summary;
    public static final int disclaimerSection = com.solvibex.skrillpayments.R.layout.disclaimer_section;
    public static final int genericListItem = com.solvibex.skrillpayments.R.layout.generic_list_item;
    public static final int label = com.solvibex.skrillpayments.R.layout.label;
    public static final int listItem = com.solvibex.skrillpayments.R.layout.list_item;
    public static final int listItemContainer = com.solvibex.skrillpayments.R.layout.list_item_container;
    public static final int scrollDetails = com.solvibex.skrillpayments.R.layout.scroll_details;
}
