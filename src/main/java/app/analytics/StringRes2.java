/*
 * Gives the analytical tool's string ids short letter names for the country time zone texts and a
 * few series strings, and readable names for the balance format, tab titles and empty-state texts.
 * Each country has a title and a description, and its title field sits directly above its
 * description field.
 */
package app.analytics;

/**
 * String ids of the analytical tool under the names its callers read (time zone labels, tab titles,
 * chart series and empty-state texts). Each field is the app's R id of that string (placeholder
 * texts in res/values/placeholder_analyticstool.xml).
 */
public final class StringRes2 {
    /**
     * Private so this constants-only class is never instantiated; without it Java would add a
     * public default constructor.
     */
    private StringRes2() {
    }

    /**
     * Each country pair uses neighbouring names, with the title taking the later one. P is
     * Argentina's title and O its description; b0 is India's title and a0 its description.
     */
    public static final int P = com.solvibex.skrillpayments.R.string.analytics_timezone_argentina_title;
    public static final int O = com.solvibex.skrillpayments.R.string.analytics_timezone_argentina_description;
    /**
     * This class has a field named R, and in Java a variable obscures a type with the same simple
     * name. An unqualified R.string written here would therefore resolve against this int, which
     * is why every initializer spells out the app's R class in full.
     */
    public static final int R = com.solvibex.skrillpayments.R.string.analytics_timezone_australia_title;
    public static final int Q = com.solvibex.skrillpayments.R.string.analytics_timezone_australia_description;
    public static final int T = com.solvibex.skrillpayments.R.string.analytics_timezone_brazil_title;
    public static final int S = com.solvibex.skrillpayments.R.string.analytics_timezone_brazil_description;
    public static final int V = com.solvibex.skrillpayments.R.string.analytics_timezone_canada_title;
    public static final int U = com.solvibex.skrillpayments.R.string.analytics_timezone_canada_description;
    public static final int X = com.solvibex.skrillpayments.R.string.analytics_timezone_china_title;
    public static final int W = com.solvibex.skrillpayments.R.string.analytics_timezone_china_description;
    public static final int Z = com.solvibex.skrillpayments.R.string.analytics_timezone_france_title;
    public static final int Y = com.solvibex.skrillpayments.R.string.analytics_timezone_france_description;
    public static final int b0 = com.solvibex.skrillpayments.R.string.analytics_timezone_india_title;
    public static final int a0 = com.solvibex.skrillpayments.R.string.analytics_timezone_india_description;
    public static final int d0 = com.solvibex.skrillpayments.R.string.analytics_timezone_indonesia_title;
    public static final int c0 = com.solvibex.skrillpayments.R.string.analytics_timezone_indonesia_description;
    public static final int f0 = com.solvibex.skrillpayments.R.string.analytics_timezone_kazakhstan_title;
    public static final int e0 = com.solvibex.skrillpayments.R.string.analytics_timezone_kazakhstan_description;
    public static final int h0 = com.solvibex.skrillpayments.R.string.analytics_timezone_mexico_title;
    public static final int g0 = com.solvibex.skrillpayments.R.string.analytics_timezone_mexico_description;
    public static final int j0 = com.solvibex.skrillpayments.R.string.analytics_timezone_usa_title;
    public static final int i0 = com.solvibex.skrillpayments.R.string.analytics_timezone_usa_description;
    /**
     * D, n0 and r0 sit outside the country pairs: they refer to the millions amount string and to
     * the income and spending series names.
     */
    public static final int D = com.solvibex.skrillpayments.R.string.analytics_amount_millions;
    public static final int n0 = com.solvibex.skrillpayments.R.string.analytics_series_income;
    public static final int r0 = com.solvibex.skrillpayments.R.string.analytics_series_spending;
    /**
     * From here on, field names follow the resource names: the balance format, three tab titles,
     * the idle and no-data title and message pairs, then the other-activity title with its income
     * and spending descriptions.
     */
    public static final int balance_format = com.solvibex.skrillpayments.R.string.analytics_currency_balance_format;
    public static final int cashflowTab = com.solvibex.skrillpayments.R.string.analytics_tab_cashflow;
    public static final int spendingTab = com.solvibex.skrillpayments.R.string.analytics_tab_spending;
    public static final int incomeTab = com.solvibex.skrillpayments.R.string.analytics_tab_income;
    public static final int idleTitle = com.solvibex.skrillpayments.R.string.analytics_idle_title;
    public static final int idleMessage = com.solvibex.skrillpayments.R.string.analytics_idle_message;
    public static final int noDataTitle = com.solvibex.skrillpayments.R.string.analytics_no_data_title;
    public static final int noDataMessage = com.solvibex.skrillpayments.R.string.analytics_no_data_message;
    public static final int otherActivityTitle = com.solvibex.skrillpayments.R.string.analytics_other_activity_title;
    public static final int otherIncomeDescription = com.solvibex.skrillpayments.R.string.analytics_other_income_description;
    public static final int otherSpendingDescription = com.solvibex.skrillpayments.R.string.analytics_other_spending_description;
}
