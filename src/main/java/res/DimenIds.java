package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class DimenIds {
    private DimenIds() {
    }

    public static final int largeDivider = com.solvibex.skrillpayments.R.dimen.large_divider;
    public static final int smallDivider = com.solvibex.skrillpayments.R.dimen.small_divider;
}
