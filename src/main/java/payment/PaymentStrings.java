package payment;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class PaymentStrings {
    private PaymentStrings() {
    }

    public static final int close = com.solvibex.skrillpayments.R.string.close;
    public static final int errorDescription = com.solvibex.skrillpayments.R.string.error_description;
    public static final int errorTitle = com.solvibex.skrillpayments.R.string.error_title;
}
