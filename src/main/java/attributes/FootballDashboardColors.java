package attributes;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class FootballDashboardColors {
    private FootballDashboardColors() {
    }

    public static final int ProfileIcon = com.solvibex.skrillpayments.R.drawable.profile_icon;
}
