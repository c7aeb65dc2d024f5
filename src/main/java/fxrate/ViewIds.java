package fxrate;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int fifthPeriodTab = com.solvibex.skrillpayments.R.id.fifth_period_tab;
    public static final int firstPeriodTab = com.solvibex.skrillpayments.R.id.first_period_tab;
    public static final int fourthPeriodTab = com.solvibex.skrillpayments.R.id.fourth_period_tab;
    public static final int secondPeriodTab = com.solvibex.skrillpayments.R.id.second_period_tab;
    public static final int sixthPeriodTab = com.solvibex.skrillpayments.R.id.sixth_period_tab;
    public static final int thirdPeriodTab = com.solvibex.skrillpayments.R.id.third_period_tab;
}
