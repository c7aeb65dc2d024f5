/*
 * Lists the string ids for the PIN setup and confirmation screens and for the sent-code flow.
 * These cover code-sent descriptions for SMS, email and mobile, the resend and method-switch
 * choices, and the retry, cancel and generic error texts. Despite the class name, every field
 * points at an R.string entry, so each value is a string resource id.
 */
package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ConsentKeys {
    /**
     * The constructor is private, so the class serves only as a holder of static constants.
     */
    private ConsentKeys() {
    }

    /**
     * Values come from the app package's generated R class. Renaming or removing a matching string
     * resource therefore breaks compilation here rather than failing at run time.
     */
    public static final int cancelMessage = com.solvibex.skrillpayments.R.string.cancel_message;
    public static final int cancelTitle = com.solvibex.skrillpayments.R.string.cancel_title;
    public static final int codeResentMessage = com.solvibex.skrillpayments.R.string.code_resent_message;
    public static final int emailCodeSentDescription = com.solvibex.skrillpayments.R.string.email_code_sent_description;
    public static final int emailOptionsTitle = com.solvibex.skrillpayments.R.string.email_options_title;
    public static final int emailResentMessage = com.solvibex.skrillpayments.R.string.email_resent_message;
    public static final int genericErrorMessage = com.solvibex.skrillpayments.R.string.generic_error_message;
    public static final int mobileCodeSentDescription = com.solvibex.skrillpayments.R.string.mobile_code_sent_description;
    public static final int pinCompletedMessage = com.solvibex.skrillpayments.R.string.pin_completed_message;
    public static final int pinCompletedTitle = com.solvibex.skrillpayments.R.string.pin_completed_title;
    public static final int pinErrorMessage = com.solvibex.skrillpayments.R.string.pin_error_message;
    public static final int pinErrorTitle = com.solvibex.skrillpayments.R.string.pin_error_title;
    /**
     * The PIN texts come in title-and-message pairs for completion, error and mismatch, with
     * separate titles for setup and for repeat entry.
     */
    public static final int pinMismatchMessage = com.solvibex.skrillpayments.R.string.pin_mismatch_message;
    public static final int pinMismatchTitle = com.solvibex.skrillpayments.R.string.pin_mismatch_title;
    public static final int pinRepeatTitle = com.solvibex.skrillpayments.R.string.pin_repeat_title;
    public static final int pinSetupTitle = com.solvibex.skrillpayments.R.string.pin_setup_title;
    /**
     * resendCodeOnly and resendOrSwitchMethod are distinct entries, so the two variants can be
     * worded independently.
     */
    public static final int resendCodeOnly = com.solvibex.skrillpayments.R.string.resend_code_only;
    public static final int resendOrSwitchMethod = com.solvibex.skrillpayments.R.string.resend_or_switch_method;
    public static final int retryMessage = com.solvibex.skrillpayments.R.string.retry_message;
    public static final int smsCodeSentDescription = com.solvibex.skrillpayments.R.string.sms_code_sent_description;
    public static final int smsOptionsTitle = com.solvibex.skrillpayments.R.string.sms_options_title;
    public static final int switchToEmailOption = com.solvibex.skrillpayments.R.string.switch_to_email_option;
    public static final int switchToSmsOption = com.solvibex.skrillpayments.R.string.switch_to_sms_option;
    public static final int useAnotherAccountOption = com.solvibex.skrillpayments.R.string.use_another_account_option;
}
