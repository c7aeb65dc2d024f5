package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class string {
    private string() {
    }

    public static final int account_activation_accountlocked_popup_title = com.solvibex.skrillpayments.R.string.account_activation_accountlocked_popup_title;
    public static final int account_activation_buttons_description = com.solvibex.skrillpayments.R.string.account_activation_buttons_description;
    public static final int account_activation_retry_not_sent_description = com.solvibex.skrillpayments.R.string.account_activation_retry_not_sent_description;
    public static final int account_activation_retry_not_sent_title = com.solvibex.skrillpayments.R.string.account_activation_retry_not_sent_title;
    public static final int account_activation_retry_sent_popup_description = com.solvibex.skrillpayments.R.string.account_activation_retry_sent_popup_description;
    public static final int account_activation_retry_sent_popup_title = com.solvibex.skrillpayments.R.string.account_activation_retry_sent_popup_title;
    public static final int account_activation_successful_toast = com.solvibex.skrillpayments.R.string.account_activation_successful_toast;
}
