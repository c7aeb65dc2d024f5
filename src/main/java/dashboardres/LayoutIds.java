package dashboardres;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int maintenanceLayout = com.solvibex.skrillpayments.R.layout.maintenance_layout;
}
