package searchmenu;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class SearchMenuIds {
    private SearchMenuIds() {
    }

    public static final int menu_search = com.solvibex.skrillpayments.R.id.menu_search;
}
