package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class FormFieldKeys {
    private FormFieldKeys() {
    }

    public static final int CARD_NUMBER = com.solvibex.skrillpayments.R.string.card_number;
    public static final int CVV = com.solvibex.skrillpayments.R.string.cvv;
    public static final int EXPIRY_DATE = com.solvibex.skrillpayments.R.string.expiry_date;
}
