/*
 * Gives thirty-four R.string ids constant names, each a direct copy of one R field. The class
 * holds no state, and its fields can be read in any order without setup. OK_DIALOG_MESSAGE carries
 * the same value as okDialogMessage in other classes of this package, because both read
 * ok_dialog_message.
 */
package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StringResources {
    /**
     * No instance is ever needed, and the private constructor rules one out.
     */
    private StringResources() {
    }

    /**
     * This is the only upper-case name here, and callers must spell it exactly. It matches the
     * camel-case okDialogMessage fields by value, not by name.
     */
    public static final int OK_DIALOG_MESSAGE = com.solvibex.skrillpayments.R.string.ok_dialog_message;
    /**
     * acceptTerms and iAcceptTerms read two different resources and so hold different ids.
     */
    public static final int acceptTerms = com.solvibex.skrillpayments.R.string.accept_terms;
    public static final int add_interac_title = com.solvibex.skrillpayments.R.string.add_interac_title;
    public static final int addinterac_account_holder = com.solvibex.skrillpayments.R.string.addinterac_account_holder;
    public static final int addinterac_checkbox_text = com.solvibex.skrillpayments.R.string.addinterac_checkbox_text;
    public static final int addinterac_modal_text = com.solvibex.skrillpayments.R.string.addinterac_modal_text;
    public static final int addinterac_modal_title = com.solvibex.skrillpayments.R.string.addinterac_modal_title;
    public static final int address_enter_address = com.solvibex.skrillpayments.R.string.address_enter_address;
    public static final int agreements = com.solvibex.skrillpayments.R.string.agreements;
    public static final int case_details_case_id = com.solvibex.skrillpayments.R.string.case_details_case_id;
    /**
     * close_case_cancel, close_case_confirm and close_case_confirmation are three distinct
     * resources. Swapping their ids would compile without complaint, since all three are plain
     * int.
     */
    public static final int close_case_cancel = com.solvibex.skrillpayments.R.string.close_case_cancel;
    public static final int close_case_confirm = com.solvibex.skrillpayments.R.string.close_case_confirm;
    public static final int close_case_confirmation = com.solvibex.skrillpayments.R.string.close_case_confirmation;
    public static final int collateTitle = com.solvibex.skrillpayments.R.string.collate_title;
    public static final int estimatedTime = com.solvibex.skrillpayments.R.string.estimated_time;
    public static final int faqArticleToolbarTitle = com.solvibex.skrillpayments.R.string.faq_article_toolbar_title;
    /**
     * This is an id for a string resource. The text itself lives in src/main/res and is fetched
     * with a resource lookup at run time.
     */
    public static final int helpCenterUrl = com.solvibex.skrillpayments.R.string.help_center_url;
    public static final int iAcceptTerms = com.solvibex.skrillpayments.R.string.i_accept_terms;
    public static final int limitInterval = com.solvibex.skrillpayments.R.string.limit_interval;
    public static final int limitsLabel = com.solvibex.skrillpayments.R.string.limits_label;
    public static final int manual_transfer_copied_to_clipboard = com.solvibex.skrillpayments.R.string.manual_transfer_copied_to_clipboard;
    public static final int noSearchResults = com.solvibex.skrillpayments.R.string.no_search_results;
    public static final int payViaBank = com.solvibex.skrillpayments.R.string.pay_via_bank;
    public static final int payWith = com.solvibex.skrillpayments.R.string.pay_with;
    public static final int payment_method_interac_etransfer = com.solvibex.skrillpayments.R.string.payment_method_interac_etransfer;
    /**
     * It is declared from R.string rather than R.plurals, so it is fetched as a plain string
     * without the quantity-based form selection Android applies to plural resources.
     */
    public static final int searchResultsCount = com.solvibex.skrillpayments.R.string.search_results_count;
    public static final int sendWithoutNumber = com.solvibex.skrillpayments.R.string.send_without_number;
    public static final int upload_file_title = com.solvibex.skrillpayments.R.string.upload_file_title;
    public static final int whenReceipt = com.solvibex.skrillpayments.R.string.when_receipt;
    public static final int withdraw_address_error = com.solvibex.skrillpayments.R.string.withdraw_address_error;
    public static final int withinThe = com.solvibex.skrillpayments.R.string.within_the;
    public static final int youMustSend = com.solvibex.skrillpayments.R.string.you_must_send;
    public static final int youSend = com.solvibex.skrillpayments.R.string.you_send;
    /**
     * youMustSend, youSend and youcantSend read three separate resources. The casing of
     * youcantSend follows the resource name youcant_send.
     */
    public static final int youcantSend = com.solvibex.skrillpayments.R.string.youcant_send;
}
