package searchmenu;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class SearchMenus {
    private SearchMenus() {
    }

    public static final int menu_search = com.solvibex.skrillpayments.R.menu.menu_search;
}
