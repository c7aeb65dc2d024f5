package app.bav.contract;

/**
 * Resource ids under the names its callers read: the titles and descriptions of the manual bank account verification's
 * three pages. Each field is the app's R id of that resource (the placeholder resources in src/main/res), so it is a
 * compile-time constant.
 */
public final class AdditionalDetailsContract {
    private AdditionalDetailsContract() {
    }

    public static final int verifyAccountTitle = com.solvibex.skrillpayments.R.string.verifyAccountTitle;
    public static final int verifyAccountDescription = com.solvibex.skrillpayments.R.string.verifyAccountDescription;
    public static final int idScanTitle = com.solvibex.skrillpayments.R.string.idScanTitle;
    public static final int idScanDescription = com.solvibex.skrillpayments.R.string.idScanDescription;
    public static final int idMobileTitle = com.solvibex.skrillpayments.R.string.idMobileTitle;
    public static final int idMobileDescription = com.solvibex.skrillpayments.R.string.idMobileDescription;
}
