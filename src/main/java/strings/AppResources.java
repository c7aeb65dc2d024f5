package strings;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class AppResources {
    private AppResources() {
    }

    public static final int addCardTitle = com.solvibex.skrillpayments.R.string.add_card_title;
    public static final int autoTopUpDisclaimer = com.solvibex.skrillpayments.R.string.auto_top_up_disclaimer;
    public static final int cardDeclinedError = com.solvibex.skrillpayments.R.string.card_declined_error;
    public static final int cardExpiredError = com.solvibex.skrillpayments.R.string.card_expired_error;
    public static final int cardLimitError = com.solvibex.skrillpayments.R.string.card_limit_error;
    public static final int cardNotSupportedError = com.solvibex.skrillpayments.R.string.card_not_supported_error;
    public static final int duplicateCardError = com.solvibex.skrillpayments.R.string.duplicate_card_error;
}
