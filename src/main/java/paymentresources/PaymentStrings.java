package paymentresources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class PaymentStrings {
    private PaymentStrings() {
    }

    public static final int availableBalanceFormat = com.solvibex.skrillpayments.R.string.available_balance_format;
    public static final int ineligibleBalancesDescription = com.solvibex.skrillpayments.R.string.ineligible_balances_description;
    public static final int insufficientBalanceError = com.solvibex.skrillpayments.R.string.insufficient_balance_error;
    public static final int insufficientBalanceWithIneligibleError = com.solvibex.skrillpayments.R.string.insufficient_balance_with_ineligible_error;
    public static final int sufficientBalanceInfo = com.solvibex.skrillpayments.R.string.sufficient_balance_info;
    public static final int totalBalanceFormat = com.solvibex.skrillpayments.R.string.total_balance_format;
}
