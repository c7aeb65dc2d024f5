/*
 * Holds layout ids from R.layout, with every field name equal to its resource name. Most name
 * prepaid card screens, fragments, list items and views, alongside activity_withdraw_crypto and
 * two item_single_ rows. The values are layout ids for inflation, not view or string ids. Since
 * each is an int, passing one where another kind of id is expected compiles and only fails when
 * resolved.
 */
package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LayoutResources {
    /**
     * Private and not called from inside the class, so the fields are reached statically and no
     * instance exists.
     */
    private LayoutResources() {
    }

    /**
     * The 3ds accepted, declined and verification layouts are three separate resources, one id per
     * outcome screen.
     */
    public static final int activity_prepaid_card_3ds_accepted = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_3ds_accepted;
    public static final int activity_prepaid_card_3ds_declined = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_3ds_declined;
    public static final int activity_prepaid_card_3ds_verification = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_3ds_verification;
    public static final int activity_prepaid_card_activate = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_activate;
    public static final int activity_prepaid_card_apply_physical = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_apply_physical;
    public static final int activity_prepaid_card_apply_virtual = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_apply_virtual;
    public static final int activity_prepaid_card_billing_address = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_billing_address;
    /**
     * Each prepaid activity layout reads the resource with its exact name. Renaming a layout file
     * therefore means changing both the field name and its right-hand side, or callers keep the
     * old name.
     */
    public static final int activity_prepaid_card_cancellation_reason = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_cancellation_reason;
    public static final int activity_prepaid_card_check_list = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_check_list;
    public static final int activity_prepaid_card_dcc_faq = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_dcc_faq;
    public static final int activity_prepaid_card_delivery_address = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_delivery_address;
    public static final int activity_prepaid_card_delivery_options = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_delivery_options;
    public static final int activity_prepaid_card_deposit = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_deposit;
    public static final int activity_prepaid_card_deposit_success = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_deposit_success;
    public static final int activity_prepaid_card_google_pay_promo_screen = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_google_pay_promo_screen;
    public static final int activity_prepaid_card_limits = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_limits;
    /**
     * activity_prepaid_card_on_the_way_damaged, replace_damaged and replace_lost below are three
     * distinct layouts.
     */
    public static final int activity_prepaid_card_on_the_way_damaged = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_on_the_way_damaged;
    public static final int activity_prepaid_card_personal_info = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_personal_info;
    public static final int activity_prepaid_card_phone_number = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_phone_number;
    /**
     * activity_prepaid_card_pin_setup, activity_prepaid_card_set_pin and
     * activity_prepaid_card_set_pin_info are three different resources. Similar wording does not
     * make them the same id.
     */
    public static final int activity_prepaid_card_pin_setup = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_pin_setup;
    public static final int activity_prepaid_card_promo_campaign = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_promo_campaign;
    public static final int activity_prepaid_card_replace_damaged = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_replace_damaged;
    public static final int activity_prepaid_card_replace_lost = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_replace_lost;
    public static final int activity_prepaid_card_set_pin = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_set_pin;
    public static final int activity_prepaid_card_set_pin_info = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_set_pin_info;
    public static final int activity_prepaid_card_settings = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_settings;
    /**
     * show_pin is its own layout, apart from the set_pin and pin_setup layouts above.
     */
    public static final int activity_prepaid_card_show_pin = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_show_pin;
    public static final int activity_prepaid_card_virtual_details_challenge = com.solvibex.skrillpayments.R.layout.activity_prepaid_card_virtual_details_challenge;
    public static final int activity_prepaid_review_and_details_screen = com.solvibex.skrillpayments.R.layout.activity_prepaid_review_and_details_screen;
    /**
     * The only field here whose name has no prepaid, education or settings wording. It still reads
     * the R.layout resource of the same name.
     */
    public static final int activity_withdraw_crypto = com.solvibex.skrillpayments.R.layout.activity_withdraw_crypto;
    /**
     * A bottom_sheet_ layout, the only one with that prefix in this holder.
     */
    public static final int bottom_sheet_prepaid_card_activation = com.solvibex.skrillpayments.R.layout.bottom_sheet_prepaid_card_activation;
    public static final int fragment_prepaid_card_dashboard = com.solvibex.skrillpayments.R.layout.fragment_prepaid_card_dashboard;
    public static final int fragment_prepaid_card_education = com.solvibex.skrillpayments.R.layout.fragment_prepaid_card_education;
    /**
     * The fragment_ layouts each read their own resource. fragment_prepaid_card_is_on_the_way
     * stays separate from the activity_prepaid_card_on_the_way_damaged layout above.
     */
    public static final int fragment_prepaid_card_is_on_the_way = com.solvibex.skrillpayments.R.layout.fragment_prepaid_card_is_on_the_way;
    public static final int fragment_prepaid_card_lost = com.solvibex.skrillpayments.R.layout.fragment_prepaid_card_lost;
    public static final int fragment_prepaid_card_manage = com.solvibex.skrillpayments.R.layout.fragment_prepaid_card_manage;
    /**
     * pending and pending_rejected are two fragments with two ids, so the rejected case needs its
     * own layout value.
     */
    public static final int fragment_prepaid_card_pending = com.solvibex.skrillpayments.R.layout.fragment_prepaid_card_pending;
    public static final int fragment_prepaid_card_pending_rejected = com.solvibex.skrillpayments.R.layout.fragment_prepaid_card_pending_rejected;
    public static final int fragment_prepaid_card_suspended = com.solvibex.skrillpayments.R.layout.fragment_prepaid_card_suspended;
    /**
     * The item_ layouts below are separate row and input layouts for carousel, drop-down, input,
     * radio group, redirection drop-down, region and check box.
     */
    public static final int item_prepaid_card_carousel = com.solvibex.skrillpayments.R.layout.item_prepaid_card_carousel;
    public static final int item_prepaid_card_drop_down = com.solvibex.skrillpayments.R.layout.item_prepaid_card_drop_down;
    public static final int item_prepaid_card_input = com.solvibex.skrillpayments.R.layout.item_prepaid_card_input;
    public static final int item_prepaid_card_radio_group = com.solvibex.skrillpayments.R.layout.item_prepaid_card_radio_group;
    public static final int item_prepaid_card_redirection_dropdown = com.solvibex.skrillpayments.R.layout.item_prepaid_card_redirection_dropdown;
    public static final int item_prepaid_card_region = com.solvibex.skrillpayments.R.layout.item_prepaid_card_region;
    public static final int item_prepaid_check_box = com.solvibex.skrillpayments.R.layout.item_prepaid_check_box;
    /**
     * item_single_education_row and item_single_settings_row lack the prepaid wording but live
     * here with the rest.
     */
    public static final int item_single_education_row = com.solvibex.skrillpayments.R.layout.item_single_education_row;
    public static final int item_single_settings_row = com.solvibex.skrillpayments.R.layout.item_single_settings_row;
    /**
     * The view_ layouts are two separate resources, each under its exact resource name.
     */
    public static final int view_prepaid_card = com.solvibex.skrillpayments.R.layout.view_prepaid_card;
    public static final int view_skrill_card_limits = com.solvibex.skrillpayments.R.layout.view_skrill_card_limits;
}
