package app.analytics;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StringResources {
    private StringResources() {
    }

    public static final int cashflowTitle = com.solvibex.skrillpayments.R.string.cashflow_title;
    public static final int incomeTitle = com.solvibex.skrillpayments.R.string.income_title;
    public static final int merchantCountFormat = com.solvibex.skrillpayments.R.string.merchant_count_format;
    public static final int spendingTitle = com.solvibex.skrillpayments.R.string.spending_title;
}
