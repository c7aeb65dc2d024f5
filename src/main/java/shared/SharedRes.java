package shared;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class SharedRes {
    private SharedRes() {
    }

    public static final int strings = com.solvibex.skrillpayments.R.string.strings;
}
