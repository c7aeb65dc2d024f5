package styles;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class DialogStyles {
    private DialogStyles() {
    }

    public static final int fullScreenDialog = com.solvibex.skrillpayments.R.string.full_screen_dialog;
}
