package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class Strings {
    private Strings() {
    }

    public static final int kyc_cta_verify = com.solvibex.skrillpayments.R.string.kyc_cta_verify;
    public static final int orderCreatedTitle = com.solvibex.skrillpayments.R.string.order_created_title;
    public static final int orderErrorMessage = com.solvibex.skrillpayments.R.string.order_error_message;
    public static final int reviewErrorMessage = com.solvibex.skrillpayments.R.string.review_error_message;
}
