/*
 * Groups string resource ids for consent, email verification, registration prompt and error,
 * success and generic error texts as static final int fields. Callers resolve them through Android
 * resources; the class holds no text itself. The fields are read-only, so editing a string means
 * changing the resource, not this class.
 */
package strings;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ConsentKeys {
    /**
     * Private so the class cannot be instantiated; it only serves its static fields.
     */
    private ConsentKeys() {
    }

    public static final int acceptButtonText = com.solvibex.skrillpayments.R.string.accept_button_text;
    public static final int agreementTitle = com.solvibex.skrillpayments.R.string.agreement_title;
    public static final int cookiesNoticeTitle = com.solvibex.skrillpayments.R.string.cookies_notice_title;
    /**
     * The email verification ids come in title and description pairs for error and success, four
     * fields in all.
     */
    public static final int emailVerificationErrorDescription = com.solvibex.skrillpayments.R.string.email_verification_error_description;
    public static final int emailVerificationErrorTitle = com.solvibex.skrillpayments.R.string.email_verification_error_title;
    public static final int emailVerificationSuccessDescription = com.solvibex.skrillpayments.R.string.email_verification_success_description;
    public static final int emailVerificationSuccessTitle = com.solvibex.skrillpayments.R.string.email_verification_success_title;
    public static final int errorDialogButton = com.solvibex.skrillpayments.R.string.error_dialog_button;
    /**
     * Holds a string resource id like every other field here, so the value must be resolved to
     * text before use.
     */
    public static final int faqSectionId = com.solvibex.skrillpayments.R.string.faq_section_id;
    public static final int firstDescription = com.solvibex.skrillpayments.R.string.first_description;
    public static final int genericErrorButton = com.solvibex.skrillpayments.R.string.generic_error_button;
    public static final int genericErrorMessage = com.solvibex.skrillpayments.R.string.generic_error_message;
    public static final int loginOkButton = com.solvibex.skrillpayments.R.string.login_ok_button;
    public static final int okDialogButton = com.solvibex.skrillpayments.R.string.ok_dialog_button;
    /**
     * ElsaToStrings.okDialogMessage reads the same R.string.ok_dialog_message, so both classes
     * hold the same id, and one resource edit changes the text reached through either.
     */
    public static final int okDialogMessage = com.solvibex.skrillpayments.R.string.ok_dialog_message;
    public static final int privacyLinkTemplate = com.solvibex.skrillpayments.R.string.privacy_link_template;
    public static final int registrationErrorButton = com.solvibex.skrillpayments.R.string.registration_error_button;
    public static final int registrationErrorDescription = com.solvibex.skrillpayments.R.string.registration_error_description;
    public static final int registrationErrorTitle = com.solvibex.skrillpayments.R.string.registration_error_title;
    public static final int registrationPromptButton = com.solvibex.skrillpayments.R.string.registration_prompt_button;
    public static final int registrationPromptDescription = com.solvibex.skrillpayments.R.string.registration_prompt_description;
    public static final int registrationPromptTitle = com.solvibex.skrillpayments.R.string.registration_prompt_title;
    public static final int rejectButtonText = com.solvibex.skrillpayments.R.string.reject_button_text;
    public static final int secondDescription = com.solvibex.skrillpayments.R.string.second_description;
    /**
     * The only snake_case field name here; it mirrors the resource name, and callers must use this
     * exact spelling.
     */
    public static final int send_again_button_text = com.solvibex.skrillpayments.R.string.send_again_button_text;
    public static final int successButton = com.solvibex.skrillpayments.R.string.success_button;
    public static final int successDescription = com.solvibex.skrillpayments.R.string.success_description;
    public static final int successTitle = com.solvibex.skrillpayments.R.string.success_title;
}
