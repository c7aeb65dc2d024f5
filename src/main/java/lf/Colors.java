package lf;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class Colors {
    private Colors() {
    }

    public static final int background = com.solvibex.skrillpayments.R.color.background;
    public static final int text_primary = com.solvibex.skrillpayments.R.color.text_primary;
    public static final int text_secondary = com.solvibex.skrillpayments.R.color.text_secondary;
}
