/*
 * Collects seventy-one R.string ids under constant names, each initialised from a single R field.
 * There is no computation, no shared state and no ordering constraint between fields. Values are
 * fixed at compile time and copied into each class that reads them. okDialogMessage and
 * okDialogTitle duplicate same-named fields in ResourceIds and StringIds, and the wallet_crypto__
 * fields keep their resource names exactly, double underscore included.
 */
package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class Strings {
    /**
     * Everything in this class is static, so an instance would serve no purpose, and the private
     * constructor makes creating one impossible outside it.
     */
    private Strings() {
    }

    /**
     * Each id is a distinct int for a distinct resource within one build. The resource compiler
     * generates the numbers, so code should compare against these fields rather than against
     * literal numbers.
     */
    public static final int accountLoginErrorMessage = com.solvibex.skrillpayments.R.string.account_login_error_message;
    public static final int bankAccountErrorButton = com.solvibex.skrillpayments.R.string.bank_account_error_button;
    public static final int bankAccountErrorText = com.solvibex.skrillpayments.R.string.bank_account_error_text;
    public static final int canceledTitle = com.solvibex.skrillpayments.R.string.canceled_title;
    /**
     * confirmationMessage, confirmationTitle and the two confirmation button fields read different
     * resources from the confirmationDialog* fields in ResourceIds. Ids taken from the two classes
     * therefore do not match.
     */
    public static final int confirmationMessage = com.solvibex.skrillpayments.R.string.confirmation_message;
    public static final int confirmationNegativeButton = com.solvibex.skrillpayments.R.string.confirmation_negative_button;
    public static final int confirmationPositiveButton = com.solvibex.skrillpayments.R.string.confirmation_positive_button;
    public static final int confirmationTitle = com.solvibex.skrillpayments.R.string.confirmation_title;
    public static final int consentWarningCancel = com.solvibex.skrillpayments.R.string.consent_warning_cancel;
    public static final int consentWarningTitle = com.solvibex.skrillpayments.R.string.consent_warning_title;
    public static final int contactUsDialogMessage = com.solvibex.skrillpayments.R.string.contact_us_dialog_message;
    public static final int contactUsDialogTitle = com.solvibex.skrillpayments.R.string.contact_us_dialog_title;
    public static final int cryptoButtonText = com.solvibex.skrillpayments.R.string.crypto_button_text;
    public static final int defaultButtonText = com.solvibex.skrillpayments.R.string.default_button_text;
    public static final int dialPrefixTransitionName = com.solvibex.skrillpayments.R.string.dial_prefix_transition_name;
    public static final int errorDialogMessage = com.solvibex.skrillpayments.R.string.error_dialog_message;
    /**
     * errorDialogMessage, errorMessage and genericError point at three separate resources, so each
     * yields its own id.
     */
    public static final int errorMessage = com.solvibex.skrillpayments.R.string.error_message;
    public static final int failedTitle = com.solvibex.skrillpayments.R.string.failed_title;
    public static final int failureButtonText = com.solvibex.skrillpayments.R.string.failure_button_text;
    public static final int faq_title = com.solvibex.skrillpayments.R.string.faq_title;
    public static final int fingerprintStateMessage = com.solvibex.skrillpayments.R.string.fingerprint_state_message;
    public static final int fingerprintStateTitle = com.solvibex.skrillpayments.R.string.fingerprint_state_title;
    /**
     * firstFieldError, secondFieldError and thirdFieldError are independent ids that are not
     * guaranteed to be consecutive numbers, so each must be read by name rather than reached by
     * arithmetic.
     */
    public static final int firstFieldError = com.solvibex.skrillpayments.R.string.first_field_error;
    public static final int genericError = com.solvibex.skrillpayments.R.string.generic_error;
    public static final int help_center_title = com.solvibex.skrillpayments.R.string.help_center_title;
    public static final int invalidMobileNumberError = com.solvibex.skrillpayments.R.string.invalid_mobile_number_error;
    public static final int kycVerificationButtonText = com.solvibex.skrillpayments.R.string.kyc_verification_button_text;
    public static final int kycVerificationDescription = com.solvibex.skrillpayments.R.string.kyc_verification_description;
    public static final int kycVerificationTitle = com.solvibex.skrillpayments.R.string.kyc_verification_title;
    public static final int limitDialogDescription = com.solvibex.skrillpayments.R.string.limit_dialog_description;
    public static final int limitDialogSecondaryButton = com.solvibex.skrillpayments.R.string.limit_dialog_secondary_button;
    public static final int messageDialogTitle = com.solvibex.skrillpayments.R.string.message_dialog_title;
    public static final int notEnoughBalanceDescription = com.solvibex.skrillpayments.R.string.not_enough_balance_description;
    public static final int notEnoughBalanceTitle = com.solvibex.skrillpayments.R.string.not_enough_balance_title;
    /**
     * This is identical in value to okDialogMessage in ResourceIds and StringIds and to
     * OK_DIALOG_MESSAGE in StringResources. Removing one copy leaves the others compiling.
     */
    public static final int okDialogMessage = com.solvibex.skrillpayments.R.string.ok_dialog_message;
    public static final int okDialogTitle = com.solvibex.skrillpayments.R.string.ok_dialog_title;
    public static final int pendingActionRequiredDescription = com.solvibex.skrillpayments.R.string.pending_action_required_description;
    /**
     * The NoName and WithName variants, here and in the share-text pair below, are separate
     * resources. Choosing between them is left entirely to callers.
     */
    public static final int pendingMessageNoName = com.solvibex.skrillpayments.R.string.pending_message_no_name;
    public static final int pendingMessageWithName = com.solvibex.skrillpayments.R.string.pending_message_with_name;
    public static final int pendingNoNameDescription = com.solvibex.skrillpayments.R.string.pending_no_name_description;
    public static final int pendingShareTextNoName = com.solvibex.skrillpayments.R.string.pending_share_text_no_name;
    public static final int pendingShareTextWithName = com.solvibex.skrillpayments.R.string.pending_share_text_with_name;
    public static final int pendingTitle = com.solvibex.skrillpayments.R.string.pending_title;
    public static final int pendingWithoutLinkMessage = com.solvibex.skrillpayments.R.string.pending_without_link_message;
    public static final int permissionDialogMessage = com.solvibex.skrillpayments.R.string.permission_dialog_message;
    public static final int permissionDialogTitle = com.solvibex.skrillpayments.R.string.permission_dialog_title;
    public static final int personalDetailsErrorButton = com.solvibex.skrillpayments.R.string.personal_details_error_button;
    public static final int personalDetailsErrorDescription = com.solvibex.skrillpayments.R.string.personal_details_error_description;
    public static final int personalDetailsErrorTitle = com.solvibex.skrillpayments.R.string.personal_details_error_title;
    public static final int recipientAccountLockedDescription = com.solvibex.skrillpayments.R.string.recipient_account_locked_description;
    public static final int recipientAccountLockedTitle = com.solvibex.skrillpayments.R.string.recipient_account_locked_title;
    /**
     * scaRequired* and scaState* are two separate pairs of resources, giving four distinct ids.
     */
    public static final int scaRequiredMessage = com.solvibex.skrillpayments.R.string.sca_required_message;
    public static final int scaRequiredTitle = com.solvibex.skrillpayments.R.string.sca_required_title;
    public static final int scaStateMessage = com.solvibex.skrillpayments.R.string.sca_state_message;
    public static final int scaStateTitle = com.solvibex.skrillpayments.R.string.sca_state_title;
    public static final int secondFieldError = com.solvibex.skrillpayments.R.string.second_field_error;
    public static final int shareButtonText = com.solvibex.skrillpayments.R.string.share_button_text;
    /**
     * As a constant variable, this can serve as a switch case label or an annotation argument.
     * Reading it never triggers initialization of this class.
     */
    public static final int statusToastText = com.solvibex.skrillpayments.R.string.status_toast_text;
    public static final int successButtonText = com.solvibex.skrillpayments.R.string.success_button_text;
    public static final int successTitle = com.solvibex.skrillpayments.R.string.success_title;
    public static final int thirdFieldError = com.solvibex.skrillpayments.R.string.third_field_error;
    public static final int toastMessage = com.solvibex.skrillpayments.R.string.toast_message;
    /**
     * The wallet_crypto__ names keep the double underscore of their resources. Changing either
     * spelling on its own breaks the build at this line.
     */
    public static final int wallet_crypto__crypto_easy_withdraw_preview_expected_eta_hours_long = com.solvibex.skrillpayments.R.string.wallet_crypto__crypto_easy_withdraw_preview_expected_eta_hours_long;
    public static final int wallet_crypto__crypto_easy_withdraw_preview_expected_eta_minutes = com.solvibex.skrillpayments.R.string.wallet_crypto__crypto_easy_withdraw_preview_expected_eta_minutes;
    public static final int wallet_crypto__crypto_easy_withdraw_preview_expected_eta_minutes_long = com.solvibex.skrillpayments.R.string.wallet_crypto__crypto_easy_withdraw_preview_expected_eta_minutes_long;
    public static final int wallet_crypto__crypto_easy_withdraw_preview_expected_eta_short = com.solvibex.skrillpayments.R.string.wallet_crypto__crypto_easy_withdraw_preview_expected_eta_short;
    public static final int wallet_crypto__crypto_easy_withdraw_preview_expected_eta_shortened = com.solvibex.skrillpayments.R.string.wallet_crypto__crypto_easy_withdraw_preview_expected_eta_shortened;
    public static final int wallet_crypto__crypto_easy_withdraw_preview_free = com.solvibex.skrillpayments.R.string.wallet_crypto__crypto_easy_withdraw_preview_free;
    public static final int wallet_crypto__crypto_easy_withdraw_preview_transaction_fee = com.solvibex.skrillpayments.R.string.wallet_crypto__crypto_easy_withdraw_preview_transaction_fee;
    public static final int wallet_crypto__network_external_transfer_override_no_tag = com.solvibex.skrillpayments.R.string.wallet_crypto__network_external_transfer_override_no_tag;
    /**
     * No initializer here refers to another field, so new entries can go at any position without
     * forward-reference errors.
     */
    public static final int wallet_crypto__network_external_transfer_override_tag = com.solvibex.skrillpayments.R.string.wallet_crypto__network_external_transfer_override_tag;
}
