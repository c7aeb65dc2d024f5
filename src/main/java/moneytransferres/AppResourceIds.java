package moneytransferres;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class AppResourceIds {
    private AppResourceIds() {
    }

    public static final int EXCHANGE_RATE_FORMAT = com.solvibex.skrillpayments.R.string.exchange_rate_format;
}
