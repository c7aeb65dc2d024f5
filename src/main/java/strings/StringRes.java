package strings;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StringRes {
    private StringRes() {
    }

    public static final int analyticsTimezonesTitle = com.solvibex.skrillpayments.R.string.analytics_timezones_title;
    public static final int availableBalance = com.solvibex.skrillpayments.R.string.available_balance;
    public static final int feesDisclaimerMessage = com.solvibex.skrillpayments.R.string.fees_disclaimer_message;
    public static final int ineligibleBalancesMessage = com.solvibex.skrillpayments.R.string.ineligible_balances_message;
    public static final int linkText = com.solvibex.skrillpayments.R.string.link_text;
    public static final int receiveAmountHelper = com.solvibex.skrillpayments.R.string.receive_amount_helper;
}
