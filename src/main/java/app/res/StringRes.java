package app.res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StringRes {
    private StringRes() {
    }

    public static final int deposit_payment_methods_empty_message = com.solvibex.skrillpayments.R.string.deposit_payment_methods_empty_message;
    public static final int transfer_method_transfer_details = com.solvibex.skrillpayments.R.string.transfer_method_transfer_details;
    public static final int transfer_method_transfer_details_manual_transfer = com.solvibex.skrillpayments.R.string.transfer_method_transfer_details_manual_transfer;
}
