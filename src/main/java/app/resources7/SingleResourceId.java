/*
 * Exposes two int resource id constants, one of them a menu id.
 */
package app.resources7;

public final class SingleResourceId {
    public static final int resourceId;

    static {
        resourceId = 2131755019;
    }
    public static final int menu_logout = com.solvibex.skrillpayments.R.menu.menu_logout;
}
