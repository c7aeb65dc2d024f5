/*
 * Gathers R.string ids whose names begin with prefixes such as account_activation_,
 * biometric_login_, pin_ and sca_ into one class of constants. Every field carries exactly the
 * name of the string resource it is initialised from, spelling included, so each resource is found
 * here under its own name.
 */
package activation.res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ConsentKeys {
    /**
     * No instances are made. Callers reach the ids only through the static fields, which share no
     * state.
     */
    private ConsentKeys() {
    }

    /**
     * Each of these ids refers to a different resource, so the values are distinct and can serve
     * together as case labels in a switch, or as keys that tell dialogs apart, without collisions.
     */
    public static final int account_activation_pin_details_screen_confirmation_title = com.solvibex.skrillpayments.R.string.account_activation_pin_details_screen_confirmation_title;
    public static final int account_activation_security_challenge_confrimation_message = com.solvibex.skrillpayments.R.string.account_activation_security_challenge_confrimation_message;
    public static final int account_activation_security_challenge_warning_message = com.solvibex.skrillpayments.R.string.account_activation_security_challenge_warning_message;
    public static final int account_restricted_message = com.solvibex.skrillpayments.R.string.account_restricted_message;
    public static final int account_switch_message = com.solvibex.skrillpayments.R.string.account_switch_message;
    public static final int account_switch_title = com.solvibex.skrillpayments.R.string.account_switch_title;
    public static final int biometric_login_subtitle = com.solvibex.skrillpayments.R.string.biometric_login_subtitle;
    public static final int biometric_login_title = com.solvibex.skrillpayments.R.string.biometric_login_title;
    public static final int general_error_dialog_message = com.solvibex.skrillpayments.R.string.general_error_dialog_message;
    /**
     * Like every field here, this holds an id, not text. A caller resolves it through
     * Context.getString, or hands it to an API that takes a string resource id, such as a dialog
     * builder's setTitle(int).
     */
    public static final int global_common_cancel = com.solvibex.skrillpayments.R.string.global_common_cancel;
    public static final int global_common_continue = com.solvibex.skrillpayments.R.string.global_common_continue;
    public static final int login_error_title = com.solvibex.skrillpayments.R.string.login_error_title;
    public static final int password_hint_message = com.solvibex.skrillpayments.R.string.password_hint_message;
    public static final int password_success_message = com.solvibex.skrillpayments.R.string.password_success_message;
    public static final int password_success_title = com.solvibex.skrillpayments.R.string.password_success_title;
    public static final int pin_attempt_account_restriction_message = com.solvibex.skrillpayments.R.string.pin_attempt_account_restriction_message;
    public static final int pin_attempt_failure_message = com.solvibex.skrillpayments.R.string.pin_attempt_failure_message;
    public static final int pin_failure_message = com.solvibex.skrillpayments.R.string.pin_failure_message;
    public static final int pin_reset_message = com.solvibex.skrillpayments.R.string.pin_reset_message;
    public static final int prefill_username_message = com.solvibex.skrillpayments.R.string.prefill_username_message;
    public static final int prefill_username_title = com.solvibex.skrillpayments.R.string.prefill_username_title;
    public static final int registration_prompt_message = com.solvibex.skrillpayments.R.string.registration_prompt_message;
    public static final int registration_prompt_title = com.solvibex.skrillpayments.R.string.registration_prompt_title;
    /**
     * Because the initialisers reference R fields directly, removing or renaming a string resource
     * makes this class fail to compile, which points at the stale name here before any caller is
     * touched.
     */
    public static final int retry_dialog_message = com.solvibex.skrillpayments.R.string.retry_dialog_message;
    public static final int retry_dialog_title = com.solvibex.skrillpayments.R.string.retry_dialog_title;
    public static final int sca_credential_failure_message = com.solvibex.skrillpayments.R.string.sca_credential_failure_message;
    public static final int sca_credential_failure_title = com.solvibex.skrillpayments.R.string.sca_credential_failure_title;
    public static final int sca_pin_verification_biometrics_dialog_title = com.solvibex.skrillpayments.R.string.sca_pin_verification_biometrics_dialog_title;
}
