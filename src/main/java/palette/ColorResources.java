package palette;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ColorResources {
    private ColorResources() {
    }

    public static final int screenBackground = com.solvibex.skrillpayments.R.color.screen_background;
}
