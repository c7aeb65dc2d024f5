package dashboardres;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class HomeMenuRes {
    private HomeMenuRes() {
    }

    public static final int homeToolbarMenu = com.solvibex.skrillpayments.R.menu.home_toolbar_menu;
}
