package designsystem;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class IconResources {
    private IconResources() {
    }

    public static final int accent = com.solvibex.skrillpayments.R.string.accent;
    public static final int iconPrimary = com.solvibex.skrillpayments.R.drawable.icon_primary;
    public static final int textPrimary = com.solvibex.skrillpayments.R.string.text_primary;
    public static final int textSecondary = com.solvibex.skrillpayments.R.string.text_secondary;
}
