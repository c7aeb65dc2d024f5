/*
 * Maps readable names to the app's R ids for the prepaid flows, mostly string ids plus a few view
 * ids. The names follow repeating shapes: the amount, PIN and status checks each have a title, a
 * description and an action. Each of eight form fields (fiscal id, full name, mother name,
 * neighborhood, phone, street name, street number, zip code) has a reason string and an invalid
 * title/message pair. The contact-us and try-again failures each have a title, an intro and a
 * button id. Fields are kept in alphabetical order by name.
 */
package prepaidstrings;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ResourceIds {
    /**
     * The private constructor keeps the class from being instantiated; it only serves its static
     * constants.
     */
    private ResourceIds() {
    }

    /**
     * The PIN check and the status check follow this same action/description/title shape.
     */
    public static final int amountCheckAction = com.solvibex.skrillpayments.R.string.amount_check_action;
    public static final int amountCheckDescription = com.solvibex.skrillpayments.R.string.amount_check_description;
    public static final int amountCheckTitle = com.solvibex.skrillpayments.R.string.amount_check_title;
    public static final int cardExpiryDate = com.solvibex.skrillpayments.R.string.card_expiry_date;
    /**
     * This check has only a description, with no title or action field.
     */
    public static final int completedCheckDescription = com.solvibex.skrillpayments.R.string.completed_check_description;
    /**
     * This is an R.id view id, not a string id; both are plain int, so the compiler cannot catch
     * one passed where the other is expected.
     */
    public static final int contactUsButton = com.solvibex.skrillpayments.R.id.contact_us_button;
    /**
     * The contact-us failure pairs an intro and a title with the contactUsButton view above.
     */
    public static final int contactUsFailureIntro = com.solvibex.skrillpayments.R.string.contact_us_failure_intro;
    public static final int contactUsFailureTitle = com.solvibex.skrillpayments.R.string.contact_us_failure_title;
    /**
     * Another view id; the other delivery fields are strings.
     */
    public static final int deliveryCloseButton = com.solvibex.skrillpayments.R.id.delivery_close_button;
    public static final int deliveryDescription = com.solvibex.skrillpayments.R.string.delivery_description;
    public static final int deliveryPassedDescription = com.solvibex.skrillpayments.R.string.delivery_passed_description;
    public static final int deliveryPassedTitle = com.solvibex.skrillpayments.R.string.delivery_passed_title;
    public static final int deliveryTitle = com.solvibex.skrillpayments.R.string.delivery_title;
    /**
     * The track button and the close button are the two delivery view ids.
     */
    public static final int deliveryTrackButton = com.solvibex.skrillpayments.R.id.delivery_track_button;
    /**
     * Another view id; the depositInfo titles beside it are strings.
     */
    public static final int depositInfoButton = com.solvibex.skrillpayments.R.id.deposit_info_button;
    public static final int depositInfoSecondaryTitle = com.solvibex.skrillpayments.R.string.deposit_info_secondary_title;
    public static final int depositInfoTitle = com.solvibex.skrillpayments.R.string.deposit_info_title;
    /**
     * The field name drops the "_amount" suffix that the resource name carries.
     */
    public static final int depositSuccessMessage = com.solvibex.skrillpayments.R.string.deposit_success_message_amount;
    /**
     * Every reason string here has a matching invalid*Title/invalid*Message pair below, so adding
     * a form field means adding all three.
     */
    public static final int fiscalIdReason = com.solvibex.skrillpayments.R.string.fiscal_id_reason;
    public static final int fullNameReason = com.solvibex.skrillpayments.R.string.full_name_reason;
    /**
     * Invalid-input pairs: each field gets a title and a message, in the same eight-field set as
     * the reason strings.
     */
    public static final int invalidFiscalIdMessage = com.solvibex.skrillpayments.R.string.invalid_fiscal_id_message;
    public static final int invalidFiscalIdTitle = com.solvibex.skrillpayments.R.string.invalid_fiscal_id_title;
    public static final int invalidFullNameMessage = com.solvibex.skrillpayments.R.string.invalid_full_name_message;
    public static final int invalidFullNameTitle = com.solvibex.skrillpayments.R.string.invalid_full_name_title;
    public static final int invalidMotherNameMessage = com.solvibex.skrillpayments.R.string.invalid_mother_name_message;
    public static final int invalidMotherNameTitle = com.solvibex.skrillpayments.R.string.invalid_mother_name_title;
    public static final int invalidNeighborhoodMessage = com.solvibex.skrillpayments.R.string.invalid_neighborhood_message;
    public static final int invalidNeighborhoodTitle = com.solvibex.skrillpayments.R.string.invalid_neighborhood_title;
    public static final int invalidPhoneMessage = com.solvibex.skrillpayments.R.string.invalid_phone_message;
    public static final int invalidPhoneTitle = com.solvibex.skrillpayments.R.string.invalid_phone_title;
    public static final int invalidStreetNameMessage = com.solvibex.skrillpayments.R.string.invalid_street_name_message;
    public static final int invalidStreetNameTitle = com.solvibex.skrillpayments.R.string.invalid_street_name_title;
    public static final int invalidStreetNumberMessage = com.solvibex.skrillpayments.R.string.invalid_street_number_message;
    public static final int invalidStreetNumberTitle = com.solvibex.skrillpayments.R.string.invalid_street_number_title;
    public static final int invalidZipCodeMessage = com.solvibex.skrillpayments.R.string.invalid_zip_code_message;
    public static final int invalidZipCodeTitle = com.solvibex.skrillpayments.R.string.invalid_zip_code_title;
    /**
     * Manual, scheduled and transfer deposits each have only a title id.
     */
    public static final int manualDepositTitle = com.solvibex.skrillpayments.R.string.manual_deposit_title;
    public static final int motherNameReason = com.solvibex.skrillpayments.R.string.mother_name_reason;
    public static final int neighborhoodReason = com.solvibex.skrillpayments.R.string.neighborhood_reason;
    public static final int phoneReason = com.solvibex.skrillpayments.R.string.phone_reason;
    public static final int pinCheckAction = com.solvibex.skrillpayments.R.string.pin_check_action;
    /**
     * A caller chooses between this and the without-PIN variant; the two are never combined.
     */
    public static final int pinCheckDescriptionWithPin = com.solvibex.skrillpayments.R.string.pin_check_description_with_pin;
    public static final int pinCheckDescriptionWithoutPin = com.solvibex.skrillpayments.R.string.pin_check_description_without_pin;
    public static final int pinCheckTitle = com.solvibex.skrillpayments.R.string.pin_check_title;
    public static final int scheduledDepositTitle = com.solvibex.skrillpayments.R.string.scheduled_deposit_title;
    public static final int statusCheckAction = com.solvibex.skrillpayments.R.string.status_check_action;
    public static final int statusCheckDescription = com.solvibex.skrillpayments.R.string.status_check_description;
    public static final int statusCheckTitle = com.solvibex.skrillpayments.R.string.status_check_title;
    public static final int streetNameReason = com.solvibex.skrillpayments.R.string.street_name_reason;
    public static final int streetNumberReason = com.solvibex.skrillpayments.R.string.street_number_reason;
    public static final int transferDepositTitle = com.solvibex.skrillpayments.R.string.transfer_deposit_title;
    /**
     * A view id, paired with the try-again failure intro and title that follow.
     */
    public static final int tryAgainButton = com.solvibex.skrillpayments.R.id.try_again_button;
    public static final int tryAgainFailureIntro = com.solvibex.skrillpayments.R.string.try_again_failure_intro;
    public static final int tryAgainFailureTitle = com.solvibex.skrillpayments.R.string.try_again_failure_title;
    /**
     * The unknown failure has a title and a message but no intro or button field.
     */
    public static final int unknownFailureMessage = com.solvibex.skrillpayments.R.string.unknown_failure_message;
    public static final int unknownFailureTitle = com.solvibex.skrillpayments.R.string.unknown_failure_title;
    public static final int zipCodeReason = com.solvibex.skrillpayments.R.string.zip_code_reason;
}
