package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ChatColors {
    private ChatColors() {
    }

    public static final int snackbarBackground = com.solvibex.skrillpayments.R.drawable.snackbar_background;
    public static final int snackbarText = com.solvibex.skrillpayments.R.style.snackbar_text;
}
