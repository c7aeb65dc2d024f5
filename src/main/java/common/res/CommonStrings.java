package common.res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class CommonStrings {
    private CommonStrings() {
    }

    public static final int primary_action = com.solvibex.skrillpayments.R.string.primary_action;
}
