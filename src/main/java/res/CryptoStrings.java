package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class CryptoStrings {
    private CryptoStrings() {
    }

    public static final int maintenance_notice = com.solvibex.skrillpayments.R.string.maintenance_notice;
}
