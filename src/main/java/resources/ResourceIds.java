/*
 * Gives sixty-nine R.string ids constant names. Each field is a static final int read straight
 * from one R field, so the class keeps no state and needs no call order. No initializer reads
 * another field of this class, so declaration order carries no meaning. The only behaviour comes
 * from the Java rule that such constants are folded into every class that reads them.
 */
package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ResourceIds {
    /**
     * The class is final and its constructor is private, so it is never instantiated or
     * subclassed. It serves only as a namespace for the static fields, and nothing here needs an
     * instance.
     */
    private ResourceIds() {
    }

    /**
     * Javac copies each constant value into every class that reads the field. A caller compiled
     * against an earlier value keeps that old number until it is recompiled as well.
     */
    public static final int LABEL_ADDRESS_ONE = com.solvibex.skrillpayments.R.string.label_address_one;
    /**
     * This is a separate resource from LABEL_ADDRESS_ONE, so the two ids differ. Nothing in this
     * class picks between them; that choice rests with whoever reads the fields.
     */
    public static final int LABEL_ADDRESS_ONE_OPTIONAL = com.solvibex.skrillpayments.R.string.label_address_one_optional;
    /**
     * LABEL_POSTAL_CODE and LABEL_ZIP_CODE name two different string resources, so they hold two
     * different ids and comparing one against the other never matches.
     */
    public static final int LABEL_POSTAL_CODE = com.solvibex.skrillpayments.R.string.label_postal_code;
    public static final int LABEL_ZIP_CODE = com.solvibex.skrillpayments.R.string.label_zip_code;
    /**
     * Field names here mix upper-case, camel-case and snake-case forms. Callers read each field by
     * the exact spelling shown, so renaming a field breaks them even though the id value stays the
     * same.
     */
    public static final int addMessageTitle = com.solvibex.skrillpayments.R.string.add_message_title;
    public static final int addressLineOneTooLongError = com.solvibex.skrillpayments.R.string.address_line_one_too_long_error;
    public static final int addressLineTwoTooLongError = com.solvibex.skrillpayments.R.string.address_line_two_too_long_error;
    /**
     * cancel and common_cta_button_cancel come from two separate resources, so they are distinct
     * ids even if their texts match. The same holds for setup_pin_title next to pinSetupTitle.
     */
    public static final int cancel = com.solvibex.skrillpayments.R.string.cancel;
    public static final int cardBrandTitle = com.solvibex.skrillpayments.R.string.card_brand_title;
    public static final int cardCurrencyLabel = com.solvibex.skrillpayments.R.string.card_currency_label;
    public static final int cardLimitsTitle = com.solvibex.skrillpayments.R.string.card_limits_title;
    /**
     * If the named resource is removed from src/main/res, the generated R field disappears and
     * this initializer stops compiling. Stale references therefore show up at build time rather
     * than at run time.
     */
    public static final int card_brand_last_four_digits = com.solvibex.skrillpayments.R.string.card_brand_last_four_digits;
    public static final int card_last_four_digits = com.solvibex.skrillpayments.R.string.card_last_four_digits;
    public static final int card_replacement_ontheway_damaged_disclaimer = com.solvibex.skrillpayments.R.string.card_replacement_ontheway_damaged_disclaimer;
    public static final int card_replacement_ontheway_renewed_disclaimer = com.solvibex.skrillpayments.R.string.card_replacement_ontheway_renewed_disclaimer;
    public static final int cityError = com.solvibex.skrillpayments.R.string.city_error;
    public static final int common_cta_button_cancel = com.solvibex.skrillpayments.R.string.common_cta_button_cancel;
    public static final int common_cta_button_proceed = com.solvibex.skrillpayments.R.string.common_cta_button_proceed;
    public static final int confirmationDialogMessage = com.solvibex.skrillpayments.R.string.confirmation_dialog_message;
    public static final int confirmationDialogNegative = com.solvibex.skrillpayments.R.string.confirmation_dialog_negative;
    public static final int confirmationDialogPositive = com.solvibex.skrillpayments.R.string.confirmation_dialog_positive;
    public static final int confirmationDialogTitle = com.solvibex.skrillpayments.R.string.confirmation_dialog_title;
    public static final int contactUs = com.solvibex.skrillpayments.R.string.contact_us;
    public static final int copyCardNumber = com.solvibex.skrillpayments.R.string.copy_card_number;
    public static final int countryError = com.solvibex.skrillpayments.R.string.country_error;
    public static final int dccFaqTitle = com.solvibex.skrillpayments.R.string.dcc_faq_title;
    public static final int declined_at_merchant = com.solvibex.skrillpayments.R.string.declined_at_merchant;
    public static final int defaultPinTitle = com.solvibex.skrillpayments.R.string.default_pin_title;
    public static final int deliveryAddressLabel = com.solvibex.skrillpayments.R.string.delivery_address_label;
    public static final int deliveryDateTag = com.solvibex.skrillpayments.R.string.delivery_date_tag;
    public static final int deliveryOptionLabel = com.solvibex.skrillpayments.R.string.delivery_option_label;
    public static final int depositSuccessTitle = com.solvibex.skrillpayments.R.string.deposit_success_title;
    public static final int e_money_term_title = com.solvibex.skrillpayments.R.string.e_money_term_title;
    /**
     * emptyFieldError and fieldRequiredError are distinct resources and are not merged here, so
     * code that switches on these ids must list both.
     */
    public static final int emptyFieldError = com.solvibex.skrillpayments.R.string.empty_field_error;
    /**
     * Because these are constant variables, the ids may appear as case labels in a switch or as
     * annotation values, which a value computed at run time would not allow.
     */
    public static final int errorDialogTitle = com.solvibex.skrillpayments.R.string.error_dialog_title;
    public static final int expressDeliveryFee = com.solvibex.skrillpayments.R.string.express_delivery_fee;
    public static final int fieldRequiredError = com.solvibex.skrillpayments.R.string.field_required_error;
    public static final int fxDisclaimer = com.solvibex.skrillpayments.R.string.fx_disclaimer;
    public static final int hideCardDetails = com.solvibex.skrillpayments.R.string.hide_card_details;
    public static final int invalidFormatError = com.solvibex.skrillpayments.R.string.invalid_format_error;
    public static final int maintenanceDialogDescription = com.solvibex.skrillpayments.R.string.maintenance_dialog_description;
    public static final int maintenanceDialogPrimaryButton = com.solvibex.skrillpayments.R.string.maintenance_dialog_primary_button;
    public static final int maintenanceDialogSecondaryButton = com.solvibex.skrillpayments.R.string.maintenance_dialog_secondary_button;
    public static final int maintenanceDialogTitle = com.solvibex.skrillpayments.R.string.maintenance_dialog_title;
    public static final int offline_phone_verification_success_title = com.solvibex.skrillpayments.R.string.offline_phone_verification_success_title;
    /**
     * okDialogMessage and okDialogTitle hold the same numbers as the same-named fields in
     * StringIds and Strings, because all of them read the same R fields. okDialogMessage likewise
     * equals OK_DIALOG_MESSAGE in StringResources.
     */
    public static final int okDialogMessage = com.solvibex.skrillpayments.R.string.ok_dialog_message;
    public static final int okDialogTitle = com.solvibex.skrillpayments.R.string.ok_dialog_title;
    public static final int phoneNumberError = com.solvibex.skrillpayments.R.string.phone_number_error;
    public static final int phoneNumberLabel = com.solvibex.skrillpayments.R.string.phone_number_label;
    public static final int pinInvalidError = com.solvibex.skrillpayments.R.string.pin_invalid_error;
    public static final int pinMismatchError = com.solvibex.skrillpayments.R.string.pin_mismatch_error;
    public static final int pinSetupTitle = com.solvibex.skrillpayments.R.string.pin_setup_title;
    public static final int postalCodeError = com.solvibex.skrillpayments.R.string.postal_code_error;
    public static final int postalCodeHint = com.solvibex.skrillpayments.R.string.postal_code_hint;
    /**
     * The field type is plain int, so the compiler accepts this string id anywhere an int id is
     * expected. Only the resource lookup at run time can catch a mismatch with another id kind.
     */
    public static final int prepaid_card_3ds_accepted_last_four_digits_template = com.solvibex.skrillpayments.R.string.prepaid_card_3ds_accepted_last_four_digits_template;
    public static final int prepaid_card_3ds_accepted_merchant_message = com.solvibex.skrillpayments.R.string.prepaid_card_3ds_accepted_merchant_message;
    public static final int prepaid_card_offline_confirmation_e_money_term_part = com.solvibex.skrillpayments.R.string.prepaid_card_offline_confirmation_e_money_term_part;
    public static final int prepaid_card_offline_confirmation_link = com.solvibex.skrillpayments.R.string.prepaid_card_offline_confirmation_link;
    public static final int prepaid_card_offline_critical_info_link = com.solvibex.skrillpayments.R.string.prepaid_card_offline_critical_info_link;
    public static final int prepaid_card_phone_number_error = com.solvibex.skrillpayments.R.string.prepaid_card_phone_number_error;
    /**
     * repeat_pin_title, setup_pin_title, pinSetupTitle and defaultPinTitle are four separate
     * resources, each with its own id.
     */
    public static final int repeat_pin_title = com.solvibex.skrillpayments.R.string.repeat_pin_title;
    public static final int settings_phone_number_send_code_description = com.solvibex.skrillpayments.R.string.settings_phone_number_send_code_description;
    public static final int setup_pin_title = com.solvibex.skrillpayments.R.string.setup_pin_title;
    public static final int showCardDetails = com.solvibex.skrillpayments.R.string.show_card_details;
    public static final int standardDeliveryFee = com.solvibex.skrillpayments.R.string.standard_delivery_fee;
    public static final int statusActionText = com.solvibex.skrillpayments.R.string.status_action_text;
    public static final int trnFailureButton = com.solvibex.skrillpayments.R.string.trn_failure_button;
    public static final int trnFailureDefaultMessage = com.solvibex.skrillpayments.R.string.trn_failure_default_message;
    public static final int trnFailureTitle = com.solvibex.skrillpayments.R.string.trn_failure_title;
}
