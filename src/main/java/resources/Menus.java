package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class Menus {
    private Menus() {
    }

    public static final int mobileVerificationMenu = com.solvibex.skrillpayments.R.menu.mobile_verification_menu;
}
