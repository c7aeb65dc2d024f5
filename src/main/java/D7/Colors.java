package D7;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class Colors {
    private Colors() {
    }

    public static final int iconBackground = com.solvibex.skrillpayments.R.color.icon_background;
    public static final int iconTint = com.solvibex.skrillpayments.R.color.icon_tint;
}
