package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class Menus {
    private Menus() {
    }

    public static final int solsaTiaMenu = com.solvibex.skrillpayments.R.menu.solsa_tia_menu;
}
