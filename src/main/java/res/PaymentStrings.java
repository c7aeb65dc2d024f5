package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class PaymentStrings {
    private PaymentStrings() {
    }

    public static final int available_for = com.solvibex.skrillpayments.R.string.available_for;
    public static final int balance_segregation_disclaimer_title = com.solvibex.skrillpayments.R.string.balance_segregation_disclaimer_title;
    public static final int balance_segregation_title = com.solvibex.skrillpayments.R.string.balance_segregation_title;
    public static final int ineligible_funds_disclaimer = com.solvibex.skrillpayments.R.string.ineligible_funds_disclaimer;
    public static final int ineligible_funds_disclaimer_link = com.solvibex.skrillpayments.R.string.ineligible_funds_disclaimer_link;
    public static final int insufficient_balance_disclaimer = com.solvibex.skrillpayments.R.string.insufficient_balance_disclaimer;
}
