package depositresources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class DepositIds {
    private DepositIds() {
    }

    public static final int code_input = com.solvibex.skrillpayments.R.id.code_input;
}
