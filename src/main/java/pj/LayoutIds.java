/*
 * Holds the layout resource ids of the deposit screens, fragments and list rows under the same
 * snake_case names as their layout files. Each value is read straight from R.layout, so a renamed
 * or deleted layout breaks compilation here rather than at runtime.
 */
package pj;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LayoutIds {
    /**
     * The private constructor means the class is never instantiated; only its static fields are
     * read.
     */
    private LayoutIds() {
    }

    /**
     * Activity layouts come first. Each constant points to exactly one layout file with the same
     * name, so the name on the left and the R reference must be changed together.
     */
    public static final int activity_deposit_3ds = com.solvibex.skrillpayments.R.layout.activity_deposit_3ds;
    public static final int activity_deposit_failed = com.solvibex.skrillpayments.R.layout.activity_deposit_failed;
    public static final int activity_deposit_purpose_picker = com.solvibex.skrillpayments.R.layout.activity_deposit_purpose_picker;
    public static final int activity_deposit_v3 = com.solvibex.skrillpayments.R.layout.activity_deposit_v3;
    public static final int activity_increase_limit2 = com.solvibex.skrillpayments.R.layout.activity_increase_limit2;
    public static final int activity_manual_bank_transfer2 = com.solvibex.skrillpayments.R.layout.activity_manual_bank_transfer2;
    public static final int activity_multibanco_payment_details = com.solvibex.skrillpayments.R.layout.activity_multibanco_payment_details;
    public static final int activity_upload_funds_redirection = com.solvibex.skrillpayments.R.layout.activity_upload_funds_redirection;
    /**
     * Fragment layouts follow. A name with a version suffix, such as fragment_add_card_v3, refers
     * to its own file; it is not an alias of any unsuffixed layout.
     */
    public static final int fragment_add_card_v3 = com.solvibex.skrillpayments.R.layout.fragment_add_card_v3;
    public static final int fragment_add_rapid_bank_account = com.solvibex.skrillpayments.R.layout.fragment_add_rapid_bank_account;
    public static final int fragment_additional_details = com.solvibex.skrillpayments.R.layout.fragment_additional_details;
    public static final int fragment_card_details = com.solvibex.skrillpayments.R.layout.fragment_card_details;
    public static final int fragment_deposit_amount = com.solvibex.skrillpayments.R.layout.fragment_deposit_amount;
    public static final int fragment_deposit_bank_options = com.solvibex.skrillpayments.R.layout.fragment_deposit_bank_options;
    public static final int fragment_deposit_cvv = com.solvibex.skrillpayments.R.layout.fragment_deposit_cvv;
    public static final int fragment_deposit_instruments = com.solvibex.skrillpayments.R.layout.fragment_deposit_instruments;
    public static final int fragment_deposit_options_group_v3 = com.solvibex.skrillpayments.R.layout.fragment_deposit_options_group_v3;
    public static final int fragment_deposit_preview = com.solvibex.skrillpayments.R.layout.fragment_deposit_preview;
    public static final int fragment_manual_bank_transferv2 = com.solvibex.skrillpayments.R.layout.fragment_manual_bank_transferv2;
    /**
     * Item layouts. Each holds a single entry and can be inflated many times, unlike the screen
     * layouts above.
     */
    public static final int item_accepted_card_v2 = com.solvibex.skrillpayments.R.layout.item_accepted_card_v2;
    public static final int item_bank_details_disclaimer = com.solvibex.skrillpayments.R.layout.item_bank_details_disclaimer;
    public static final int item_deposit_bank_option = com.solvibex.skrillpayments.R.layout.item_deposit_bank_option;
    public static final int item_deposit_instrument = com.solvibex.skrillpayments.R.layout.item_deposit_instrument;
    public static final int item_deposit_option = com.solvibex.skrillpayments.R.layout.item_deposit_option;
    public static final int item_deposit_preview_check_box = com.solvibex.skrillpayments.R.layout.item_deposit_preview_check_box;
    public static final int item_deposit_preview_disclaimer = com.solvibex.skrillpayments.R.layout.item_deposit_preview_disclaimer;
    public static final int item_payment_instruction = com.solvibex.skrillpayments.R.layout.item_payment_instruction;
    /**
     * The order of these fields carries no meaning. It only keeps the activity, fragment, item,
     * layout and view groups together alphabetically, so a new id can be placed by its prefix.
     */
    public static final int layout_deposit_not_allowed = com.solvibex.skrillpayments.R.layout.layout_deposit_not_allowed;
    public static final int layout_increase_limit_card = com.solvibex.skrillpayments.R.layout.layout_increase_limit_card;
    public static final int view_blik_deposit_preview = com.solvibex.skrillpayments.R.layout.view_blik_deposit_preview;
}
