package checkoutresources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class CheckoutStrings {
    private CheckoutStrings() {
    }

    public static final int retry = com.solvibex.skrillpayments.R.string.retry;
}
