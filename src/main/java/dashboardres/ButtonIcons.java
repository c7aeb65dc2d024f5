package dashboardres;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ButtonIcons {
    private ButtonIcons() {
    }

    public static final int forceUpdateButton = com.solvibex.skrillpayments.R.string.force_update_button;
    public static final int forceUpdateDescription = com.solvibex.skrillpayments.R.string.force_update_description;
    public static final int forceUpdateTitle = com.solvibex.skrillpayments.R.string.force_update_title;
    public static final int maintenanceTitle = com.solvibex.skrillpayments.R.string.maintenance_title;
    public static final int playStoreAppId = com.solvibex.skrillpayments.R.string.play_store_app_id;
}
