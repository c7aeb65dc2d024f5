package quickactions;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ButtonIcons {
    private ButtonIcons() {
    }

    public static final int ADD = com.solvibex.skrillpayments.R.raw.quick_action_add;
    public static final int EXCHANGE = com.solvibex.skrillpayments.R.raw.quick_action_exchange;
    public static final int SEND = com.solvibex.skrillpayments.R.raw.quick_action_send;
    public static final int TRANSFER = com.solvibex.skrillpayments.R.raw.quick_action_transfer;
}
