package moneytransferres;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class FormFieldIds {
    private FormFieldIds() {
    }

    public static final int TARGET_RATE = com.solvibex.skrillpayments.R.id.target_rate;
}
