package app.raf;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final int buttonText = com.solvibex.skrillpayments.R.string.button_text;
    public static final int description = com.solvibex.skrillpayments.R.string.description;
    public static final int title = com.solvibex.skrillpayments.R.string.title;
}
