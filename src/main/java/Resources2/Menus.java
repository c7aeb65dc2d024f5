package Resources2;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class Menus {
    private Menus() {
    }

    public static final int withdraw_option_menu = com.solvibex.skrillpayments.R.menu.withdraw_option_menu;
}
