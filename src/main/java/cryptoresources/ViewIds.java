package cryptoresources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int chart_period_button_fifth = com.solvibex.skrillpayments.R.id.chart_period_button_fifth;
    public static final int chart_period_button_first = com.solvibex.skrillpayments.R.id.chart_period_button_first;
    public static final int chart_period_button_fourth = com.solvibex.skrillpayments.R.id.chart_period_button_fourth;
    public static final int chart_period_button_second = com.solvibex.skrillpayments.R.id.chart_period_button_second;
    public static final int chart_period_button_sixth = com.solvibex.skrillpayments.R.id.chart_period_button_sixth;
    public static final int chart_period_button_third = com.solvibex.skrillpayments.R.id.chart_period_button_third;
}
