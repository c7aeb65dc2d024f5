/*
 * Gathers string ids for the card and account screens. They cover marital status, employment and
 * identity-document labels, income and limit texts, card titles and purposes, PIN messages and
 * dialog texts. Upper-case fields come first, then camelCase and snake_case ones. Every field
 * points at an R.string entry, so each value is a string resource id.
 */
package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ResourceIds {
    /**
     * The constructor is private, so nothing outside the class can create an instance; the class
     * only hosts constants.
     */
    private ResourceIds() {
    }

    /**
     * The upper-case names read like enum constants, but each one is a plain int string id, so a
     * caller needs a resource lookup to get its text.
     */
    public static final int ACCOUNT_CREATION = com.solvibex.skrillpayments.R.string.account_creation;
    public static final int AUTONOMOUS = com.solvibex.skrillpayments.R.string.autonomous;
    public static final int CARD_BRAND_TITLE = com.solvibex.skrillpayments.R.string.card_brand_title;
    public static final int CONVIVIAL_UNION = com.solvibex.skrillpayments.R.string.convivial_union;
    /**
     * CPF and DNI are kept as written; their displayed texts live in the string resources, not in
     * these fields.
     */
    public static final int CPF = com.solvibex.skrillpayments.R.string.cpf;
    public static final int DEBIT_CARD_PURPOSE = com.solvibex.skrillpayments.R.string.debit_card_purpose;
    public static final int DEBIT_CARD_TITLE = com.solvibex.skrillpayments.R.string.debit_card_title;
    /**
     * DIVORCED, MARRIED, SINGLE and WIDOWED sit apart from MARITAL_STATUS because the block is
     * ordered alphabetically, not grouped, so related entries are spread out.
     */
    public static final int DIVORCED = com.solvibex.skrillpayments.R.string.divorced;
    public static final int DNI = com.solvibex.skrillpayments.R.string.dni;
    /**
     * EMPLOYED, UNEMPLOYED, RETIRED, AUTONOMOUS and MONOTRIBUTIST are likewise separate entries
     * scattered by the alphabetical order.
     */
    public static final int EMPLOYED = com.solvibex.skrillpayments.R.string.employed;
    /**
     * INCOME_ABOVE_LABEL and INCOME_OUT_OF_LABEL are distinct from MONTHLY_INCOME, so each income
     * text is changed in its own resource.
     */
    public static final int INCOME_ABOVE_LABEL = com.solvibex.skrillpayments.R.string.income_above_label;
    public static final int INCOME_OUT_OF_LABEL = com.solvibex.skrillpayments.R.string.income_out_of_label;
    public static final int MANAGE_CHANGE_PIN_TITLE = com.solvibex.skrillpayments.R.string.manage_change_pin_title;
    public static final int MANAGE_SET_PIN_TITLE = com.solvibex.skrillpayments.R.string.manage_set_pin_title;
    public static final int MARITAL_STATUS = com.solvibex.skrillpayments.R.string.marital_status;
    public static final int MARRIED = com.solvibex.skrillpayments.R.string.married;
    public static final int MONOTRIBUTIST = com.solvibex.skrillpayments.R.string.monotributist;
    public static final int MONTHLY_INCOME = com.solvibex.skrillpayments.R.string.monthly_income;
    public static final int MOTHERS_NAME = com.solvibex.skrillpayments.R.string.mothers_name;
    public static final int NATIONALITY = com.solvibex.skrillpayments.R.string.nationality;
    public static final int OCCUPATION = com.solvibex.skrillpayments.R.string.occupation;
    public static final int PEP = com.solvibex.skrillpayments.R.string.pep;
    public static final int PHONE_NUMBER = com.solvibex.skrillpayments.R.string.phone_number;
    public static final int PREPAID_CARD_PURPOSE = com.solvibex.skrillpayments.R.string.prepaid_card_purpose;
    public static final int PREPAID_CARD_TITLE = com.solvibex.skrillpayments.R.string.prepaid_card_title;
    /**
     * REMAINING_LIMITS, REMAINING_TRANSACTIONS and TOTAL_LIMIT are three separate entries.
     */
    public static final int REMAINING_LIMITS = com.solvibex.skrillpayments.R.string.remaining_limits;
    public static final int REMAINING_TRANSACTIONS = com.solvibex.skrillpayments.R.string.remaining_transactions;
    public static final int RETIRED = com.solvibex.skrillpayments.R.string.retired;
    public static final int SINGLE = com.solvibex.skrillpayments.R.string.single;
    public static final int TOTAL_LIMIT = com.solvibex.skrillpayments.R.string.total_limit;
    public static final int UNEMPLOYED = com.solvibex.skrillpayments.R.string.unemployed;
    /**
     * UNKNOWN_STRING is an ordinary resource id, not a sentinel value; it points at its own
     * unknown_string entry.
     */
    public static final int UNKNOWN_STRING = com.solvibex.skrillpayments.R.string.unknown_string;
    public static final int WIDOWED = com.solvibex.skrillpayments.R.string.widowed;
    /**
     * From here the fields use snake_case or camelCase. The block stays in ASCII order, where
     * upper-case letters sort before lower-case ones.
     */
    public static final int activate_card_title = com.solvibex.skrillpayments.R.string.activate_card_title;
    public static final int card_activated_dialog_title = com.solvibex.skrillpayments.R.string.card_activated_dialog_title;
    public static final int dialog_button_text = com.solvibex.skrillpayments.R.string.dialog_button_text;
    public static final int dniHelperText = com.solvibex.skrillpayments.R.string.dni_helper_text;
    public static final int ok_dialog_title = com.solvibex.skrillpayments.R.string.ok_dialog_title;
    public static final int phoneCountryCodeHint = com.solvibex.skrillpayments.R.string.phone_country_code_hint;
    public static final int physicalCardTitle = com.solvibex.skrillpayments.R.string.physical_card_title;
    /**
     * pin_counter_text and the two pin_message lines are separate entries, so each PIN text is
     * edited in its own resource.
     */
    public static final int pin_counter_text = com.solvibex.skrillpayments.R.string.pin_counter_text;
    public static final int pin_message_first_line = com.solvibex.skrillpayments.R.string.pin_message_first_line;
    public static final int pin_message_second_line = com.solvibex.skrillpayments.R.string.pin_message_second_line;
    public static final int radioFirstOptionLabel = com.solvibex.skrillpayments.R.string.radio_first_option_label;
    public static final int radioSecondOptionLabel = com.solvibex.skrillpayments.R.string.radio_second_option_label;
    public static final int suspendedCardMessage = com.solvibex.skrillpayments.R.string.suspended_card_message;
    public static final int virtualCardTitle = com.solvibex.skrillpayments.R.string.virtual_card_title;
}
