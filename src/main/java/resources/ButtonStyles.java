package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ButtonStyles {
    private ButtonStyles() {
    }

    public static final int primary = com.solvibex.skrillpayments.R.string.primary;
    public static final int secondary = com.solvibex.skrillpayments.R.string.secondary;
}
