package Resources2;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StringResources {
    private StringResources() {
    }

    public static final int balance_helper_text = com.solvibex.skrillpayments.R.string.balance_helper_text;
    public static final int future_limit = com.solvibex.skrillpayments.R.string.future_limit;
    public static final int payment_options_fx_factor = com.solvibex.skrillpayments.R.string.payment_options_fx_factor;
    public static final int processingTimeDays = com.solvibex.skrillpayments.R.string.processing_time_days;
    public static final int processingTimeOneDay = com.solvibex.skrillpayments.R.string.processing_time_one_day;
    public static final int processingTimeSameDay = com.solvibex.skrillpayments.R.string.processing_time_same_day;
    public static final int withdraw_confirmation_fee_description = com.solvibex.skrillpayments.R.string.withdraw_confirmation_fee_description;
    public static final int withdraw_consent_warning_cancel_buttons = com.solvibex.skrillpayments.R.string.withdraw_consent_warning_cancel_buttons;
    public static final int withdraw_option_sheet_text = com.solvibex.skrillpayments.R.string.withdraw_option_sheet_text;
}
