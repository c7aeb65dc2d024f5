package app.resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class CurrencyStrings {
    private CurrencyStrings() {
    }

    public static final int currencySearchTitle = com.solvibex.skrillpayments.R.string.currency_search_title;
    public static final int exchangeTabInstant = com.solvibex.skrillpayments.R.string.exchange_tab_instant;
    public static final int exchangeTabRalviLor = com.solvibex.skrillpayments.R.string.exchange_tab_ralvi_lor;
    public static final int exchangeTitle = com.solvibex.skrillpayments.R.string.exchange_title;
    public static final int helper_text_right = com.solvibex.skrillpayments.R.string.helper_text_right;
    public static final int quote_currency_message = com.solvibex.skrillpayments.R.string.quote_currency_message;
    public static final int success_dialog_button = com.solvibex.skrillpayments.R.string.success_dialog_button;
    public static final int success_dialog_title = com.solvibex.skrillpayments.R.string.success_dialog_title;
}
