package colors;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ColorRes {
    private ColorRes() {
    }

    public static final int toolbarIconTint = com.solvibex.skrillpayments.R.color.toolbar_icon_tint;
}
