/*
 * Maps each name its callers use to the app's string resource id, so code written against these
 * names resolves to the app's own strings. Every field is a static final int copied from R.string,
 * and the private constructor keeps the class from being instantiated.
 */
package consent;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ConsentKeys {
    /**
     * Private and empty because the class only carries constants, so no instance is needed.
     */
    private ConsentKeys() {
    }

    /**
     * Each constant copies an R.string id, and each field name is the camelCase form of the
     * resource name; for example, accountErrorTitle reads account_error_title.
     */
    public static final int accountErrorTitle = com.solvibex.skrillpayments.R.string.account_error_title;
    public static final int accountLockedMessage = com.solvibex.skrillpayments.R.string.account_locked_message;
    /**
     * Description and title pairs for three consent categories: analytics here, and performance
     * and targeting further down.
     */
    public static final int analyticsDescription = com.solvibex.skrillpayments.R.string.analytics_description;
    public static final int analyticsTitle = com.solvibex.skrillpayments.R.string.analytics_title;
    public static final int confirmButtonText = com.solvibex.skrillpayments.R.string.confirm_button_text;
    public static final int confirmationTitle = com.solvibex.skrillpayments.R.string.confirmation_title;
    public static final int contactSupportMessage = com.solvibex.skrillpayments.R.string.contact_support_message;
    public static final int duplicateAccountsMessage = com.solvibex.skrillpayments.R.string.duplicate_accounts_message;
    public static final int duplicateAccountsTitle = com.solvibex.skrillpayments.R.string.duplicate_accounts_title;
    public static final int emailConfirmationMessage = com.solvibex.skrillpayments.R.string.email_confirmation_message;
    public static final int errorDialogMessage = com.solvibex.skrillpayments.R.string.error_dialog_message;
    public static final int errorOkDialogMessage = com.solvibex.skrillpayments.R.string.error_ok_dialog_message;
    /**
     * Five ids for forgotten passwords: a dialog message and title, a header subtitle and title,
     * and a screen title.
     */
    public static final int forgotPasswordDialogMessage = com.solvibex.skrillpayments.R.string.forgot_password_dialog_message;
    public static final int forgotPasswordDialogTitle = com.solvibex.skrillpayments.R.string.forgot_password_dialog_title;
    public static final int forgotPasswordHeaderSubtitle = com.solvibex.skrillpayments.R.string.forgot_password_header_subtitle;
    public static final int forgotPasswordHeaderTitle = com.solvibex.skrillpayments.R.string.forgot_password_header_title;
    public static final int forgotPasswordTitle = com.solvibex.skrillpayments.R.string.forgot_password_title;
    public static final int helpButtonText = com.solvibex.skrillpayments.R.string.help_button_text;
    public static final int noticeTitle = com.solvibex.skrillpayments.R.string.notice_title;
    public static final int okDialogMessage = com.solvibex.skrillpayments.R.string.ok_dialog_message;
    /**
     * Password texts: an error dialog message, an inline input error and a toast message for a
     * reset.
     */
    public static final int passwordErrorDialogMessage = com.solvibex.skrillpayments.R.string.password_error_dialog_message;
    public static final int passwordInputError = com.solvibex.skrillpayments.R.string.password_input_error;
    public static final int passwordResetToastMessage = com.solvibex.skrillpayments.R.string.password_reset_toast_message;
    public static final int performanceDescription = com.solvibex.skrillpayments.R.string.performance_description;
    public static final int performanceTitle = com.solvibex.skrillpayments.R.string.performance_title;
    public static final int resetConfirmationMessage = com.solvibex.skrillpayments.R.string.reset_confirmation_message;
    public static final int resilienceButtonText = com.solvibex.skrillpayments.R.string.resilience_button_text;
    /**
     * Message and title for an expired session.
     */
    public static final int sessionExpiredMessage = com.solvibex.skrillpayments.R.string.session_expired_message;
    public static final int sessionExpiredTitle = com.solvibex.skrillpayments.R.string.session_expired_title;
    public static final int supportPageTitle = com.solvibex.skrillpayments.R.string.support_page_title;
    public static final int targetingDescription = com.solvibex.skrillpayments.R.string.targeting_description;
    public static final int targetingTitle = com.solvibex.skrillpayments.R.string.targeting_title;
}
