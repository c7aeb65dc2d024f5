package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class MenuIds {
    private MenuIds() {
    }

    public static final int crypto_toolbar_menu = com.solvibex.skrillpayments.R.menu.crypto_toolbar_menu;
}
