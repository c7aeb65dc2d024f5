package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ChatDimens {
    private ChatDimens() {
    }

    public static final int snackbarTextSize = com.solvibex.skrillpayments.R.dimen.snackbar_text_size;
}
