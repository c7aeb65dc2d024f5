package analytics;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class MenuRes {
    private MenuRes() {
    }

    public static final int analytical_tool_menu = com.solvibex.skrillpayments.R.menu.analytical_tool_menu;
}
