package styles;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class IconResources {
    private IconResources() {
    }

    public static final int successIcon = com.solvibex.skrillpayments.R.drawable.success_icon;
}
