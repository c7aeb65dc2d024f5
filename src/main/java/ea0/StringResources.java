package ea0;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StringResources {
    private StringResources() {
    }

    public static final int withdraw_card_verification_needed_description = com.solvibex.skrillpayments.R.string.withdraw_card_verification_needed_description;
    public static final int withdraw_card_verification_needed_title = com.solvibex.skrillpayments.R.string.withdraw_card_verification_needed_title;
}
