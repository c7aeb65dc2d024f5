package es;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class AppResourceIds {
    private AppResourceIds() {
    }

    public static final int fragment_money_transfer_daily_rate = com.solvibex.skrillpayments.R.string.fragment_money_transfer_daily_rate;
    public static final int fragment_money_transfer_target_rate = com.solvibex.skrillpayments.R.string.fragment_money_transfer_target_rate;
    public static final int ralviLorDailyHeader = com.solvibex.skrillpayments.R.string.ralvi_lor_daily_header;
    public static final int ralviLorTargetHeader = com.solvibex.skrillpayments.R.string.ralvi_lor_target_header;
    public static final int rateAlertActiveDateFormat = com.solvibex.skrillpayments.R.string.rate_alert_active_date_format;
    public static final int rateAlertTargetRateFormat = com.solvibex.skrillpayments.R.string.rate_alert_target_rate_format;
    public static final int rateAlertTriggeredDateFormat = com.solvibex.skrillpayments.R.string.rate_alert_triggered_date_format;
}
