/*
 * Re-exposes twenty-two R.layout ids as public static final int fields, each named exactly like
 * the layout resource it reads. Code in this package can refer to a layout as
 * LayoutResources.<name>. The class keeps no state and does no lookup of its own.
 */
package withdrawresources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LayoutResources {
    /**
     * The constructor is private and the class holds only constants, so it is never instantiated.
     */
    private LayoutResources() {
    }

    /**
     * Each field shares its name with its R.layout reference, so renaming a layout file breaks
     * that reference here until both are changed together.
     */
    public static final int activity_add_bank_account = com.solvibex.skrillpayments.R.layout.activity_add_bank_account;
    public static final int activity_add_mobile_wallet = com.solvibex.skrillpayments.R.layout.activity_add_mobile_wallet;
    public static final int activity_add_pix = com.solvibex.skrillpayments.R.layout.activity_add_pix;
    public static final int activity_additional_details = com.solvibex.skrillpayments.R.layout.activity_additional_details;
    public static final int activity_confirmation_withdraw = com.solvibex.skrillpayments.R.layout.activity_confirmation_withdraw;
    public static final int activity_consent_warning = com.solvibex.skrillpayments.R.layout.activity_consent_warning;
    public static final int activity_crypto_withdraw_confirmation = com.solvibex.skrillpayments.R.layout.activity_crypto_withdraw_confirmation;
    public static final int activity_transfer_container = com.solvibex.skrillpayments.R.layout.activity_transfer_container;
    public static final int activity_withdraw_add_card = com.solvibex.skrillpayments.R.layout.activity_withdraw_add_card;
    public static final int activity_withdraw_card_verification_needed = com.solvibex.skrillpayments.R.layout.activity_withdraw_card_verification_needed;
    public static final int activity_withdraw_crypto = com.solvibex.skrillpayments.R.layout.activity_withdraw_crypto;
    public static final int activity_withdraw_option = com.solvibex.skrillpayments.R.layout.activity_withdraw_option;
    public static final int activity_withdraw_options_container = com.solvibex.skrillpayments.R.layout.activity_withdraw_options_container;
    public static final int activity_withdraw_status = com.solvibex.skrillpayments.R.layout.activity_withdraw_status;
    /**
     * This id and the empty_state_screen, item_withdraw_option_*,
     * item_withdraw_options_additional_options_footer and view_confirmation_view_content ids below
     * are the same R.layout ids the matching binding classes in withdrawbindings inflate.
     */
    public static final int bottom_sheet_withdraw_option = com.solvibex.skrillpayments.R.layout.bottom_sheet_withdraw_option;
    public static final int empty_state_screen = com.solvibex.skrillpayments.R.layout.empty_state_screen;
    /**
     * fragment_dynamic_views and fragment_withdraw_options follow the same pattern: a field named
     * like its layout, holding that R.layout id.
     */
    public static final int fragment_dynamic_views = com.solvibex.skrillpayments.R.layout.fragment_dynamic_views;
    public static final int fragment_withdraw_options = com.solvibex.skrillpayments.R.layout.fragment_withdraw_options;
    public static final int item_withdraw_option_instrument = com.solvibex.skrillpayments.R.layout.item_withdraw_option_instrument;
    public static final int item_withdraw_option_section_header = com.solvibex.skrillpayments.R.layout.item_withdraw_option_section_header;
    public static final int item_withdraw_options_additional_options_footer = com.solvibex.skrillpayments.R.layout.item_withdraw_options_additional_options_footer;
    public static final int view_confirmation_view_content = com.solvibex.skrillpayments.R.layout.view_confirmation_view_content;
}
