package depositres;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class DepositStrings {
    private DepositStrings() {
    }

    public static final int depositButtonTitle = com.solvibex.skrillpayments.R.string.deposit_button_title;
    public static final int depositErrorMessage = com.solvibex.skrillpayments.R.string.deposit_error_message;
    public static final int messageTitle = com.solvibex.skrillpayments.R.string.message_title;
}
