/*
 * Holds only int constants, each copied from an R.string field. The values are string resource ids
 * to resolve through a Context or pass to a view's int text setter, never the text itself. Several
 * constants use a name that differs from their resource name.
 */
package com.fenretia.wallet.cardmanagement.addcard.errors;

/**
 * String resource ids of the add-card screens (CVV tooltip, NFC education, add-card dialogs and
 * field errors) under the names their callers read.
 */
public final class CardErrorMessage {
    /**
     * The private constructor keeps the class from being instantiated, so it is used only through
     * its static fields.
     */
    private CardErrorMessage() {
    }

    public static final int CARD_INFO_CVV = com.solvibex.skrillpayments.R.string.card_info_cvv;
    public static final int NFC_SCREEN_PROMPT = com.solvibex.skrillpayments.R.string.nfc_screen_prompt;
    public static final int NFC_SCREEN_BODY = com.solvibex.skrillpayments.R.string.nfc_screen_body;
    public static final int NFC_SCREEN_CTA = com.solvibex.skrillpayments.R.string.nfc_screen_cta;
    public static final int ok_dialog_title = com.solvibex.skrillpayments.R.string.ok_dialog_title;
    public static final int ok_dialog_message = com.solvibex.skrillpayments.R.string.ok_dialog_message;
    public static final int confirmation_dialog_message = com.solvibex.skrillpayments.R.string.confirmation_dialog_message;
    public static final int save_card_tooltip_label = com.solvibex.skrillpayments.R.string.save_card_tooltip_label;
    public static final int save_card_tooltip_description = com.solvibex.skrillpayments.R.string.save_card_tooltip_description;
    public static final int info_dialog_message = com.solvibex.skrillpayments.R.string.info_dialog_message;
    public static final int expiry_date_error = com.solvibex.skrillpayments.R.string.expiry_date_error;
    public static final int toast_message = com.solvibex.skrillpayments.R.string.toast_message;
    /**
     * Reads invalid_card_error; the camelCase name is the one callers use.
     */
    public static final int invalidCardError = com.solvibex.skrillpayments.R.string.invalid_card_error;
    public static final int countryNotSupportedTitle = com.solvibex.skrillpayments.R.string.country_not_supported_title;
    /**
     * Points at the issuer-country message for the card brand, not at a resource named after the
     * constant.
     */
    public static final int countryNotSupportedError = com.solvibex.skrillpayments.R.string.card_brand_issuer_country_not_supported_message;
    /**
     * CVV_ERROR, CARD_NUMBER_ERROR and CARD_TYPE_ERROR map to the add_card_* field error strings.
     */
    public static final int CVV_ERROR = com.solvibex.skrillpayments.R.string.add_card_cvv_error;
    public static final int CARD_NUMBER_ERROR = com.solvibex.skrillpayments.R.string.add_card_number_error;
    public static final int CARD_TYPE_ERROR = com.solvibex.skrillpayments.R.string.add_card_type_error;
    public static final int card_declined = com.solvibex.skrillpayments.R.string.card_declined_error;
    /**
     * The card brand labels from here on come from the deposit_option_* strings. Changing one of
     * those strings therefore also changes the label shown wherever that deposit option appears.
     */
    public static final int visa = com.solvibex.skrillpayments.R.string.deposit_option_visa;
    public static final int mastercard = com.solvibex.skrillpayments.R.string.deposit_option_mastercard;
    public static final int jcb = com.solvibex.skrillpayments.R.string.deposit_option_jcb;
    public static final int diners = com.solvibex.skrillpayments.R.string.deposit_option_diners;
    public static final int carteBleue = com.solvibex.skrillpayments.R.string.deposit_option_carte_bleue;
    public static final int maestro = com.solvibex.skrillpayments.R.string.deposit_option_maestro;
}
