package app.resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StringResourceIds {
    private StringResourceIds() {
    }

    public static final int deleteConnectionDialogMessage = com.solvibex.skrillpayments.R.string.delete_connection_dialog_message;
    public static final int deleteConnectionDialogNegative = com.solvibex.skrillpayments.R.string.delete_connection_dialog_negative;
    public static final int deleteConnectionDialogPositive = com.solvibex.skrillpayments.R.string.delete_connection_dialog_positive;
    public static final int deleteConnectionDialogTitle = com.solvibex.skrillpayments.R.string.delete_connection_dialog_title;
    public static final int subtitle = com.solvibex.skrillpayments.R.string.subtitle;
    public static final int title = com.solvibex.skrillpayments.R.string.title;
}
