package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class DimenIds {
    private DimenIds() {
    }

    public static final int divider_height_thick = com.solvibex.skrillpayments.R.dimen.divider_height_thick;
    public static final int divider_height_thin = com.solvibex.skrillpayments.R.dimen.divider_height_thin;
}
