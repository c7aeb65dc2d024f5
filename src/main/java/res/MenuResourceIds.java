package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class MenuResourceIds {
    private MenuResourceIds() {
    }

    public static final int menu_trusted_merchants = com.solvibex.skrillpayments.R.menu.menu_trusted_merchants;
}
