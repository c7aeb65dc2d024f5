package translations;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class Strings {
    private Strings() {
    }

    public static final int addressInfoDescription = com.solvibex.skrillpayments.R.string.address_info_description;
    public static final int addressInfoTitle = com.solvibex.skrillpayments.R.string.address_info_title;
    public static final int disclaimerDescription = com.solvibex.skrillpayments.R.string.disclaimer_description;
    public static final int disclaimerTitle = com.solvibex.skrillpayments.R.string.disclaimer_title;
    public static final int feesInfoTitle = com.solvibex.skrillpayments.R.string.fees_info_title;
    public static final int processingInfoDescription = com.solvibex.skrillpayments.R.string.processing_info_description;
    public static final int processingInfoTitle = com.solvibex.skrillpayments.R.string.processing_info_title;
    public static final int scaWithdrawMessage = com.solvibex.skrillpayments.R.string.sca_withdraw_message;
    public static final int termsAndConditions = com.solvibex.skrillpayments.R.string.terms_and_conditions;
    public static final int tradingRiskStatement = com.solvibex.skrillpayments.R.string.trading_risk_statement;
}
