/*
 * Hands callers R.string ids under their own field names. Every field is initialised from the
 * app's string resource whose name is the snake_case form of the field name, so availableFor reads
 * R.string.available_for, while names already in snake_case, such as future_limit, carry over
 * unchanged.
 */
package Resources2;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StringResources {
    /**
     * The private constructor keeps the class from being instantiated, so the ids are read only
     * through the static fields.
     */
    private StringResources() {
    }

    /**
     * The value is a resource id, not text. A caller resolves it with Context.getString or passes
     * it to a setText overload that takes an int, and the string it yields follows the device
     * locale and the app's resource qualifiers.
     */
    public static final int availableFor = com.solvibex.skrillpayments.R.string.available_for;
    public static final int balance_helper_text = com.solvibex.skrillpayments.R.string.balance_helper_text;
    /**
     * Single-word fields such as this one carry exactly the resource name, since the snake_case
     * and camelCase forms coincide.
     */
    public static final int boku = com.solvibex.skrillpayments.R.string.boku;
    public static final int bonus = com.solvibex.skrillpayments.R.string.bonus;
    public static final int bwiCryptoUnfriendly = com.solvibex.skrillpayments.R.string.bwi_crypto_unfriendly;
    public static final int c_withdrawal_selectprocessingtime_title = com.solvibex.skrillpayments.R.string.c_withdrawal_selectprocessingtime_title;
    public static final int ccGaming = com.solvibex.skrillpayments.R.string.cc_gaming;
    public static final int cryptoDeposit = com.solvibex.skrillpayments.R.string.crypto_deposit;
    public static final int disclaimerTitle = com.solvibex.skrillpayments.R.string.disclaimer_title;
    public static final int eft = com.solvibex.skrillpayments.R.string.eft;
    public static final int future_limit = com.solvibex.skrillpayments.R.string.future_limit;
    public static final int gaming = com.solvibex.skrillpayments.R.string.gaming;
    public static final int interacEtransfer = com.solvibex.skrillpayments.R.string.interac_etransfer;
    public static final int mastercard = com.solvibex.skrillpayments.R.string.mastercard;
    public static final int mastercardUsCcGaming = com.solvibex.skrillpayments.R.string.mastercard_us_cc_gaming;
    public static final int mastercardUsNonGaming = com.solvibex.skrillpayments.R.string.mastercard_us_non_gaming;
    public static final int nonGaming = com.solvibex.skrillpayments.R.string.non_gaming;
    public static final int payment_options_fx_factor = com.solvibex.skrillpayments.R.string.payment_options_fx_factor;
    public static final int paysafecard = com.solvibex.skrillpayments.R.string.paysafecard;
    public static final int processingTimeDays = com.solvibex.skrillpayments.R.string.processing_time_days;
    public static final int processingTimeOneDay = com.solvibex.skrillpayments.R.string.processing_time_one_day;
    public static final int processingTimeSameDay = com.solvibex.skrillpayments.R.string.processing_time_same_day;
    /**
     * Renaming a string in the resources means editing its line here too, because a reference to a
     * missing R.string field stops this class from compiling.
     */
    public static final int screenTitle = com.solvibex.skrillpayments.R.string.screen_title;
    public static final int unknownBalance = com.solvibex.skrillpayments.R.string.unknown_balance;
    public static final int visaUsCcGaming = com.solvibex.skrillpayments.R.string.visa_us_cc_gaming;
    public static final int visaUsGaming = com.solvibex.skrillpayments.R.string.visa_us_gaming;
    public static final int visaUsNonGaming = com.solvibex.skrillpayments.R.string.visa_us_non_gaming;
    public static final int withdraw_confirmation_fee_description = com.solvibex.skrillpayments.R.string.withdraw_confirmation_fee_description;
    public static final int withdraw_consent_warning_cancel_buttons = com.solvibex.skrillpayments.R.string.withdraw_consent_warning_cancel_buttons;
    public static final int withdraw_option_sheet_text = com.solvibex.skrillpayments.R.string.withdraw_option_sheet_text;
}
