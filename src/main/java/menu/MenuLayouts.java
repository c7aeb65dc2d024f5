package menu;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class MenuLayouts {
    private MenuLayouts() {
    }

    public static final int search = com.solvibex.skrillpayments.R.menu.menuSearch;
}
