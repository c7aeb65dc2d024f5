package theme;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class AttrResources {
    private AttrResources() {
    }

    public static final int iconTint = com.solvibex.skrillpayments.R.color.icon_tint;
    public static final int toolbarIconTint = com.solvibex.skrillpayments.R.attr.toolbar_icon_tint;
}
