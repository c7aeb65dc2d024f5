package ni;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int cardConfig = com.solvibex.skrillpayments.R.id.card_config;
    public static final int cardList = com.solvibex.skrillpayments.R.id.card_list;
    public static final int detailsItem = com.solvibex.skrillpayments.R.id.details_item;
    public static final int firstInput = com.solvibex.skrillpayments.R.id.first_input;
    public static final int guideline = com.solvibex.skrillpayments.R.id.guideline;
    public static final int scrollView = com.solvibex.skrillpayments.R.id.scroll_view;
    public static final int secondInput = com.solvibex.skrillpayments.R.id.second_input;
    public static final int submitButton = com.solvibex.skrillpayments.R.id.submit_button;
    public static final int titleText = com.solvibex.skrillpayments.R.id.title_text;
    public static final int toolbar = com.solvibex.skrillpayments.R.id.toolbar;
    public static final int webView = com.solvibex.skrillpayments.R.id.web_view;
    public static final int webViewToolbar = com.solvibex.skrillpayments.R.id.web_view_toolbar;
}
