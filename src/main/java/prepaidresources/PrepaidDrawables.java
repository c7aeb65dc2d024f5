package prepaidresources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class PrepaidDrawables {
    private PrepaidDrawables() {
    }

    public static final int dhlLogo = com.solvibex.skrillpayments.R.drawable.dhl_logo;
}
