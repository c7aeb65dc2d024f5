package app.analytics;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StringRes {
    private StringRes() {
    }

    public static final int ANALYTICAL_TOOL = com.solvibex.skrillpayments.R.string.analytical_tool;
    public static final int halfPeriodLabel = com.solvibex.skrillpayments.R.string.half_period_label;
    public static final int monthPeriodLabel = com.solvibex.skrillpayments.R.string.month_period_label;
    public static final int quarterPeriodLabel = com.solvibex.skrillpayments.R.string.quarter_period_label;
    public static final int weekPeriodLabel = com.solvibex.skrillpayments.R.string.week_period_label;
    public static final int yearPeriodLabel = com.solvibex.skrillpayments.R.string.year_period_label;
}
