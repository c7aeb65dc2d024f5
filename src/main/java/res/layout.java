package res;

/**
 * Resource ids under the names its callers read (res.layout.NAME). Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class layout {
    private layout() {
    }
    public static final int fragment_host = com.solvibex.skrillpayments.R.layout.fragment_host;
    public static final int fragment_host_four = com.solvibex.skrillpayments.R.layout.fragment_host_four;
    public static final int fragment_host_three = com.solvibex.skrillpayments.R.layout.fragment_host_three;
    public static final int payment_amount_layout = com.solvibex.skrillpayments.R.layout.payment_amount_layout;
    public static final int list_layout = com.solvibex.skrillpayments.R.layout.list_layout;
    public static final int skeleton_list_layout = com.solvibex.skrillpayments.R.layout.skeleton_list_layout_binding;
    public static final int skeleton_recycler_layout = com.solvibex.skrillpayments.R.layout.skeleton_recycler_layout;
    public static final int details_list_layout = com.solvibex.skrillpayments.R.layout.details_list_layout_binding;
}
