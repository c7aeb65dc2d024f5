package e90;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LayoutRes {
    private LayoutRes() {
    }

    public static final int form_customer_account_title = com.solvibex.skrillpayments.R.string.form_customer_account_title;
}
