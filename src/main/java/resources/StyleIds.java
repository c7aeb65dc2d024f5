package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StyleIds {
    private StyleIds() {
    }

    public static final int currentLimitDescription = com.solvibex.skrillpayments.R.string.current_limit_description;
    public static final int depositSuccessDescription = com.solvibex.skrillpayments.R.string.deposit_success_description;
    public static final int doneButton = com.solvibex.skrillpayments.R.string.done_button;
    public static final int increaseLimitsButton = com.solvibex.skrillpayments.R.string.increase_limits_button;
    public static final int verifyCardButton = com.solvibex.skrillpayments.R.string.verify_card_button;
}
