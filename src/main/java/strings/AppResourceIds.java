package strings;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class AppResourceIds {
    private AppResourceIds() {
    }

    public static final int alertSuccessTitle = com.solvibex.skrillpayments.R.string.alert_success_title;
    public static final int money_transfer_alerts_type_label_daily_rate = com.solvibex.skrillpayments.R.string.money_transfer_alerts_type_label_daily_rate;
    public static final int money_transfer_alerts_type_label_target_rate = com.solvibex.skrillpayments.R.string.money_transfer_alerts_type_label_target_rate;
    public static final int money_transfer_create_alert_label_title = com.solvibex.skrillpayments.R.string.money_transfer_create_alert_label_title;
    public static final int money_transfer_rate_alerts_label_rate_alerts = com.solvibex.skrillpayments.R.string.money_transfer_rate_alerts_label_rate_alerts;
}
