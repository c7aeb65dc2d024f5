package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ViewResourceIds {
    private ViewResourceIds() {
    }

    public static final int action_info = com.solvibex.skrillpayments.R.id.action_info;
}
