package pj;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class DepositStrings {
    private DepositStrings() {
    }

    public static final int BANK_OPTIONS = com.solvibex.skrillpayments.R.string.bank_options;
    public static final int CVV_TITLE = com.solvibex.skrillpayments.R.string.cvv_title;
}
