/*
 * Maps the payment screens' string names to the app's R.string ids, one static final int per
 * resource, so callers can use these fields wherever an int resource id is expected. Each
 * initializer is a constant expression, so javac copies the number itself into every caller's
 * bytecode, and a caller built against an older R keeps the old id until it is recompiled. If a
 * resource is removed from src/main/res, its R reference here stops compiling, so this list has to
 * change together with the resources.
 */
package strings;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class PaymentStrings {
    /**
     * The constructor is private and empty and the class is final, so no instance or subclass can
     * exist and callers only read the static fields.
     */
    private PaymentStrings() {
    }

    /**
     * The field holds only the id. Whether formatting needs arguments, and how many, is set by the
     * resource text and not by anything here.
     */
    public static final int countdownFormat = com.solvibex.skrillpayments.R.string.countdown_format;
    public static final int failureButtonTitle = com.solvibex.skrillpayments.R.string.failure_button_title;
    public static final int failureRetryButton = com.solvibex.skrillpayments.R.string.failure_retry_button;
    public static final int failureTitle = com.solvibex.skrillpayments.R.string.failure_title;
    public static final int generic_no_value = com.solvibex.skrillpayments.R.string.generic_no_value;
    public static final int instrumentTitle = com.solvibex.skrillpayments.R.string.instrument_title;
    /**
     * The field and resource names differ here: notEnoughBalanceDescription points at
     * wco_not_enough_balance, so searching the resources for the field name finds nothing.
     */
    public static final int notEnoughBalanceDescription = com.solvibex.skrillpayments.R.string.wco_not_enough_balance;
    public static final int leftLabel = com.solvibex.skrillpayments.R.string.left_label;
    public static final int okLabel = com.solvibex.skrillpayments.R.string.ok_label;
    public static final int paymentDetailsText = com.solvibex.skrillpayments.R.string.payment_details_text;
    public static final int paymentOptionCaption = com.solvibex.skrillpayments.R.string.payment_option_caption;
    public static final int payment_confirm_error_launchGeneric = com.solvibex.skrillpayments.R.string.payment_confirm_error_launch_generic;
    /**
     * The snake_case fields keep the resource name, with each camelCase part lowered and joined by
     * underscores. For example, mtmWithMerchantName_deviceIdMismatch becomes
     * mtm_with_merchant_name_device_id_mismatch.
     */
    public static final int payment_confirm_error_mtmWithMerchantName_deviceIdMismatch = com.solvibex.skrillpayments.R.string.payment_confirm_error_mtm_with_merchant_name_device_id_mismatch;
    public static final int payment_confirm_error_mtmWithMerchantName_insufficientBalance = com.solvibex.skrillpayments.R.string.payment_confirm_error_mtm_with_merchant_name_insufficient_balance;
    public static final int payment_confirm_title = com.solvibex.skrillpayments.R.string.payment_confirm_title;
    public static final int payment_transaction_status_processed_description = com.solvibex.skrillpayments.R.string.payment_transaction_status_processed_description;
    public static final int payment_transaction_status_success = com.solvibex.skrillpayments.R.string.payment_transaction_status_success;
    public static final int payment_transaction_status_success_description = com.solvibex.skrillpayments.R.string.payment_transaction_status_success_description;
    public static final int payment_transaction_status_success_title = com.solvibex.skrillpayments.R.string.payment_transaction_status_success_title;
    public static final int renneNixScaInfo = com.solvibex.skrillpayments.R.string.renne_nix_sca_info;
    public static final int retryLabel = com.solvibex.skrillpayments.R.string.retry_label;
    public static final int selectBalanceTitle = com.solvibex.skrillpayments.R.string.select_balance_title;
    /**
     * This is another renamed mapping: successDescription reads success_description_amount, not a
     * resource called success_description.
     */
    public static final int successDescription = com.solvibex.skrillpayments.R.string.success_description_amount;
    public static final int successTitle = com.solvibex.skrillpayments.R.string.success_title;
    public static final int toolbarTitle = com.solvibex.skrillpayments.R.string.toolbar_title;
    public static final int trusted_merchant_add_success_description = com.solvibex.skrillpayments.R.string.trusted_merchant_add_success_description;
    public static final int trusted_merchant_add_success_title = com.solvibex.skrillpayments.R.string.trusted_merchant_add_success_title;
}
