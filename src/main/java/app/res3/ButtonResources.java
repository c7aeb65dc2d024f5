package app.res3;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ButtonResources {
    private ButtonResources() {
    }

    public static final int primaryButtonText = com.solvibex.skrillpayments.R.string.primary_button_text;
}
