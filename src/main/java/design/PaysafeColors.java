package design;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class PaysafeColors {
    private PaysafeColors() {
    }

    public static final int iconColor = com.solvibex.skrillpayments.R.attr.icon_color;
}
