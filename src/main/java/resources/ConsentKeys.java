/*
 * Collects string ids from R.string whose resource names cover sign-in errors, email checks, PIN
 * and biometric setup, token resend and confirmation dialogs. Field names mix camelCase and
 * snake_case. A camelCase name maps to the snake_case resource, so cancelButton reads
 * R.string.cancel_button and scaConfirmButton reads R.string.sca_confirm_button. A snake_case name
 * equals its resource name. Callers depend only on the field names, so a resource rename touches
 * just the right-hand side.
 */
package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ConsentKeys {
    /**
     * Private and never called inside the class, so no instance exists and every field is reached
     * statically.
     */
    private ConsentKeys() {
    }

    public static final int auth_email_password_invalid = com.solvibex.skrillpayments.R.string.auth_email_password_invalid;
    public static final int biometric_prompt_title = com.solvibex.skrillpayments.R.string.biometric_prompt_title;
    public static final int biometricsSetupMessage = com.solvibex.skrillpayments.R.string.biometrics_setup_message;
    public static final int biometricsSetupTitle = com.solvibex.skrillpayments.R.string.biometrics_setup_title;
    public static final int cancelButton = com.solvibex.skrillpayments.R.string.cancel_button;
    public static final int confirmButton = com.solvibex.skrillpayments.R.string.confirm_button;
    public static final int confirmMessage = com.solvibex.skrillpayments.R.string.confirm_message;
    public static final int confirmTitle = com.solvibex.skrillpayments.R.string.confirm_title;
    public static final int dashboardMessage = com.solvibex.skrillpayments.R.string.dashboard_message;
    public static final int emailErrorMessage = com.solvibex.skrillpayments.R.string.email_error_message;
    public static final int emailErrorTitle = com.solvibex.skrillpayments.R.string.email_error_title;
    public static final int emailRequired = com.solvibex.skrillpayments.R.string.email_required;
    /**
     * Reads the same R.string.error_message as AuthStrings.error_message. Both fields therefore
     * hold one value, and editing that string changes the text shown through either name.
     */
    public static final int errorMessage = com.solvibex.skrillpayments.R.string.error_message;
    public static final int errorTitle = com.solvibex.skrillpayments.R.string.error_title;
    public static final int genericMessage = com.solvibex.skrillpayments.R.string.generic_message;
    public static final int generic_close_button = com.solvibex.skrillpayments.R.string.generic_close_button;
    public static final int generic_resend_button = com.solvibex.skrillpayments.R.string.generic_resend_button;
    public static final int generic_wheretofindtoken_link_text = com.solvibex.skrillpayments.R.string.generic_wheretofindtoken_link_text;
    public static final int generic_wheretofindtoken_message = com.solvibex.skrillpayments.R.string.generic_wheretofindtoken_message;
    /**
     * invalidEmail and invalidEmailMessage point to two separate resources, invalid_email and
     * invalid_email_message, so they are different values and can carry different text.
     */
    public static final int invalidEmail = com.solvibex.skrillpayments.R.string.invalid_email;
    public static final int invalidEmailMessage = com.solvibex.skrillpayments.R.string.invalid_email_message;
    public static final int login_contact_support_dialog_message = com.solvibex.skrillpayments.R.string.login_contact_support_dialog_message;
    /**
     * These login_duplicated_accounts resources are separate from the duplicate_accounts_message
     * and duplicate_accounts_title that AuthStrings reads. The two pairs are distinct ids, so
     * editing one pair leaves the other unchanged.
     */
    public static final int login_duplicated_accounts_message = com.solvibex.skrillpayments.R.string.login_duplicated_accounts_message;
    public static final int login_duplicated_accounts_title = com.solvibex.skrillpayments.R.string.login_duplicated_accounts_title;
    public static final int login_invalid_password_message = com.solvibex.skrillpayments.R.string.login_invalid_password_message;
    public static final int login_invalid_password_title = com.solvibex.skrillpayments.R.string.login_invalid_password_title;
    public static final int pinSetupMessage = com.solvibex.skrillpayments.R.string.pin_setup_message;
    public static final int pinSetupTitle = com.solvibex.skrillpayments.R.string.pin_setup_title;
    public static final int pinTitle = com.solvibex.skrillpayments.R.string.pin_title;
    /**
     * The message and title are separate resources read as a pair, as with the
     * login_invalid_password fields above. Renaming one resource of a pair does not affect its
     * partner.
     */
    public static final int rsatoken_resend_dialog_message = com.solvibex.skrillpayments.R.string.rsatoken_resend_dialog_message;
    public static final int rsatoken_resend_dialog_title = com.solvibex.skrillpayments.R.string.rsatoken_resend_dialog_title;
    public static final int scaConfirmButton = com.solvibex.skrillpayments.R.string.sca_confirm_button;
    public static final int scaErrorMessage = com.solvibex.skrillpayments.R.string.sca_error_message;
    public static final int setupCompleteTitle = com.solvibex.skrillpayments.R.string.setup_complete_title;
    public static final int temporary_error_title = com.solvibex.skrillpayments.R.string.temporary_error_title;
}
