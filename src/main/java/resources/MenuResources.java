package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class MenuResources {
    private MenuResources() {
    }

    public static final int activity_calculator_options_menu = com.solvibex.skrillpayments.R.menu.activity_calculator_options_menu;
    public static final int menu_case_details = com.solvibex.skrillpayments.R.menu.menu_case_details;
    public static final int menu_withdraw_info = com.solvibex.skrillpayments.R.menu.menu_withdraw_info;
}
