/*
 * Re-exposes ten R.string ids for crypto arrival times, fees, disclaimers and selection-guide
 * titles as public static final int fields named after their string resources. withdrawres
 * declares another class named WithdrawStrings with different fields, so a caller's import decides
 * which set it gets.
 */
package withdrawresources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class WithdrawStrings {
    /**
     * The private constructor keeps this constants-only class from being instantiated.
     */
    private WithdrawStrings() {
    }

    /**
     * The hours, minutes and unknown arrival-time texts sit beside a shared tooltip title and
     * body, and the unknown case has its own tooltip body id.
     */
    public static final int crypto_arrival_time_hours = com.solvibex.skrillpayments.R.string.crypto_arrival_time_hours;
    public static final int crypto_arrival_time_minutes = com.solvibex.skrillpayments.R.string.crypto_arrival_time_minutes;
    public static final int crypto_arrival_time_tooltip_body = com.solvibex.skrillpayments.R.string.crypto_arrival_time_tooltip_body;
    public static final int crypto_arrival_time_tooltip_title = com.solvibex.skrillpayments.R.string.crypto_arrival_time_tooltip_title;
    public static final int crypto_arrival_time_unknown = com.solvibex.skrillpayments.R.string.crypto_arrival_time_unknown;
    public static final int crypto_arrival_time_unknown_tooltip_body = com.solvibex.skrillpayments.R.string.crypto_arrival_time_unknown_tooltip_body;
    public static final int crypto_withdraw_disclaimer = com.solvibex.skrillpayments.R.string.crypto_withdraw_disclaimer;
    public static final int crypto_withdraw_fee_free = com.solvibex.skrillpayments.R.string.crypto_withdraw_fee_free;
    public static final int withdraw_amount_selection_guide_title = com.solvibex.skrillpayments.R.string.withdraw_amount_selection_guide_title;
    public static final int withdraw_crypto_network_selection_guide_title = com.solvibex.skrillpayments.R.string.withdraw_crypto_network_selection_guide_title;
}
