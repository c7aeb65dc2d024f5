package localization;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class PrepaidStrings {
    private PrepaidStrings() {
    }

    public static final int cardChallengeTitle = com.solvibex.skrillpayments.R.string.card_challenge_title;
    public static final int firstAttemptError = com.solvibex.skrillpayments.R.string.first_attempt_error;
    public static final int pinReminderChallengeTitle = com.solvibex.skrillpayments.R.string.pin_reminder_challenge_title;
    public static final int retryAttemptError = com.solvibex.skrillpayments.R.string.retry_attempt_error;
    public static final int showPinDescriptionEnd = com.solvibex.skrillpayments.R.string.show_pin_description_end;
    public static final int showPinDescriptionStart = com.solvibex.skrillpayments.R.string.show_pin_description_start;
    public static final int showPinFooter = com.solvibex.skrillpayments.R.string.show_pin_footer;
    public static final int showPinFooterText = com.solvibex.skrillpayments.R.string.show_pin_footer_text;
    public static final int showPinHeader = com.solvibex.skrillpayments.R.string.show_pin_header;
    public static final int showPinTitle = com.solvibex.skrillpayments.R.string.show_pin_title;
}
