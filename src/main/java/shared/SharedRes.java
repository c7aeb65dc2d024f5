/*
 * Groups the app's string ids in a nested class so callers write SharedRes.strings.name; the outer
 * class holds nothing else.
 */
package shared;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class SharedRes {
    /**
     * The private constructor blocks instances; the class is only a namespace for strings.
     */
    private SharedRes() {
    }

    /** The string ids, read as SharedRes.strings.name. */
    public static final class strings {
        /**
         * strings is static, so its constants are read without any SharedRes instance, and its own
         * constructor is private as well.
         */
        private strings() {
        }

        /**
         * additional_options and additional_options_listener are separate string resources with
         * distinct ids, though one name prefixes the other.
         */
        public static final int additional_options = com.solvibex.skrillpayments.R.string.additional_options;
        public static final int additional_options_listener = com.solvibex.skrillpayments.R.string.additional_options_listener;
        public static final int delete_bank_account_title = com.solvibex.skrillpayments.R.string.delete_bank_account_title;
        public static final int delete_dialog_description = com.solvibex.skrillpayments.R.string.delete_dialog_description;
        public static final int delete_interac_title = com.solvibex.skrillpayments.R.string.delete_interac_title;
        public static final int instruments_preferred_more_than_one_fee_label = com.solvibex.skrillpayments.R.string.instruments_preferred_more_than_one_fee_label;
        /**
         * Each field name repeats its string resource name exactly as spelled, since that name is
         * also the R field it reads; renaming the resource alone breaks the build.
         */
        public static final int insuffiecient_balance_card_not_enabled = com.solvibex.skrillpayments.R.string.insuffiecient_balance_card_not_enabled;
        public static final int interac_etransfer = com.solvibex.skrillpayments.R.string.interac_etransfer;
        public static final int manage_payment_instruments = com.solvibex.skrillpayments.R.string.manage_payment_instruments;
        public static final int manage_payment_instruments_message = com.solvibex.skrillpayments.R.string.manage_payment_instruments_message;
        public static final int mobile_wallet = com.solvibex.skrillpayments.R.string.mobile_wallet;
        public static final int no_fee = com.solvibex.skrillpayments.R.string.no_fee;
        public static final int payment_instrument_bank_payment_bank_account = com.solvibex.skrillpayments.R.string.payment_instrument_bank_payment_bank_account;
        public static final int payment_instrument_credit_or_debit = com.solvibex.skrillpayments.R.string.payment_instrument_credit_or_debit;
        public static final int payment_instrument_pix = com.solvibex.skrillpayments.R.string.payment_instrument_pix;
    }
}
