package menus;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class MenuResources {
    private MenuResources() {
    }

    public static final int cryptoSearchMenu = com.solvibex.skrillpayments.R.menu.crypto_search_menu;
    public static final int searchMenu = com.solvibex.skrillpayments.R.menu.search_menu;
}
