/*
 * Binds forty-one constant names to R.string ids, each read straight from the app's R class with
 * no computation. Reading a field costs nothing and needs no setup or call order. No field depends
 * on another, and the class keeps no state beyond these constants. okDialogMessage and
 * okDialogTitle repeat values declared under the same names in other classes of this package.
 */
package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StringIds {
    /**
     * The private constructor blocks instantiation. With no methods or instance fields, an
     * instance would have nothing to hold.
     */
    private StringIds() {
    }

    /**
     * Each value is folded into the reading class at compile time. Editing an initializer here
     * therefore changes nothing in a class compiled earlier until that class is rebuilt alongside
     * this one.
     */
    public static final int action_continue = com.solvibex.skrillpayments.R.string.action_continue;
    public static final int action_rate_notification_title = com.solvibex.skrillpayments.R.string.action_rate_notification_title;
    public static final int agreementTitle = com.solvibex.skrillpayments.R.string.agreement_title;
    public static final int blacklisted_account_message = com.solvibex.skrillpayments.R.string.blacklisted_account_message;
    /**
     * common_invalid_key_message, promo_invalid_key_message and raf_invalid_key_message are three
     * separate resources with three distinct ids. Code that maps an error to one of them must pick
     * explicitly.
     */
    public static final int common_invalid_key_message = com.solvibex.skrillpayments.R.string.common_invalid_key_message;
    public static final int currency_search_title = com.solvibex.skrillpayments.R.string.currency_search_title;
    public static final int emptyStateSubtitle = com.solvibex.skrillpayments.R.string.empty_state_subtitle;
    public static final int matchDetailsTitle = com.solvibex.skrillpayments.R.string.match_details_title;
    public static final int moneyTransferCantFindCountryTitle = com.solvibex.skrillpayments.R.string.money_transfer_cant_find_country_title;
    public static final int moneyTransferDeliverTo = com.solvibex.skrillpayments.R.string.money_transfer_deliver_to;
    public static final int moneyTransferPayWith = com.solvibex.skrillpayments.R.string.money_transfer_pay_with;
    /**
     * Names of the form money_transfer_payment_bank_* sit beside moneyTransfer* names in a
     * different casing. Each field must be read by its exact spelling.
     */
    public static final int money_transfer_payment_bank_bank_transfer = com.solvibex.skrillpayments.R.string.money_transfer_payment_bank_bank_transfer;
    public static final int money_transfer_payment_bank_p1 = com.solvibex.skrillpayments.R.string.money_transfer_payment_bank_p1;
    public static final int money_transfer_payment_bank_provide_info = com.solvibex.skrillpayments.R.string.money_transfer_payment_bank_provide_info;
    public static final int mt_pay_with_title = com.solvibex.skrillpayments.R.string.mt_pay_with_title;
    public static final int mt_payment_title = com.solvibex.skrillpayments.R.string.mt_payment_title;
    public static final int mt_payments_additional_payment_methods = com.solvibex.skrillpayments.R.string.mt_payments_additional_payment_methods;
    public static final int mt_payments_my_bank_accounts = com.solvibex.skrillpayments.R.string.mt_payments_my_bank_accounts;
    public static final int mt_top_up_title = com.solvibex.skrillpayments.R.string.mt_top_up_title;
    /**
     * This has the same value as okDialogMessage in ResourceIds and Strings and as
     * OK_DIALOG_MESSAGE in StringResources, since all read one R field. Equality tests across
     * these classes succeed.
     */
    public static final int okDialogMessage = com.solvibex.skrillpayments.R.string.ok_dialog_message;
    public static final int okDialogTitle = com.solvibex.skrillpayments.R.string.ok_dialog_title;
    public static final int p2p_bank_account_expire_text = com.solvibex.skrillpayments.R.string.p2p_bank_account_expire_text;
    public static final int promo_already_registered_message = com.solvibex.skrillpayments.R.string.promo_already_registered_message;
    public static final int promo_expired_key_message = com.solvibex.skrillpayments.R.string.promo_expired_key_message;
    public static final int promo_invalid_key_message = com.solvibex.skrillpayments.R.string.promo_invalid_key_message;
    public static final int promo_not_active_key_message = com.solvibex.skrillpayments.R.string.promo_not_active_key_message;
    public static final int promo_unavailable_country_message = com.solvibex.skrillpayments.R.string.promo_unavailable_country_message;
    /**
     * The regulated and unregulated variants are two distinct resources, and nothing in this class
     * chooses between them.
     */
    public static final int pt_deposit_option_bitpay_title_regulated = com.solvibex.skrillpayments.R.string.pt_deposit_option_bitpay_title_regulated;
    public static final int pt_deposit_option_bitpay_title_unregulated = com.solvibex.skrillpayments.R.string.pt_deposit_option_bitpay_title_unregulated;
    /**
     * The four pt_upload_cc_fee_* fields give four distinct ids. Because their type is only int,
     * nothing stops a caller passing one where a plural or another id kind is expected.
     */
    public static final int pt_upload_cc_fee_amount_text = com.solvibex.skrillpayments.R.string.pt_upload_cc_fee_amount_text;
    public static final int pt_upload_cc_fee_min_text = com.solvibex.skrillpayments.R.string.pt_upload_cc_fee_min_text;
    public static final int pt_upload_cc_fee_no_fee_text = com.solvibex.skrillpayments.R.string.pt_upload_cc_fee_no_fee_text;
    public static final int pt_upload_cc_fee_range_percent_text = com.solvibex.skrillpayments.R.string.pt_upload_cc_fee_range_percent_text;
    public static final int pt_upload_funds_program_airline_download_confirmation = com.solvibex.skrillpayments.R.string.pt_upload_funds_program_airline_download_confirmation;
    public static final int pt_upload_funds_program_airline_download_title = com.solvibex.skrillpayments.R.string.pt_upload_funds_program_airline_download_title;
    /**
     * Deleting a resource removes its R field, so the matching line here fails to compile and
     * flags the stale name at build time.
     */
    public static final int raf_already_registered_message = com.solvibex.skrillpayments.R.string.raf_already_registered_message;
    public static final int raf_inactive_key_message = com.solvibex.skrillpayments.R.string.raf_inactive_key_message;
    public static final int raf_invalid_key_message = com.solvibex.skrillpayments.R.string.raf_invalid_key_message;
    public static final int raf_max_referees_reached_message = com.solvibex.skrillpayments.R.string.raf_max_referees_reached_message;
    public static final int raf_same_key_message = com.solvibex.skrillpayments.R.string.raf_same_key_message;
    /**
     * Declaration order has no effect, because each initializer reads only R and never another
     * field of this class. Fields can be reordered or inserted anywhere without forward-reference
     * errors.
     */
    public static final int raf_unavailable_country_message = com.solvibex.skrillpayments.R.string.raf_unavailable_country_message;
}
