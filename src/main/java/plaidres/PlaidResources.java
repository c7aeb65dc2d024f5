package plaidres;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class PlaidResources {
    private PlaidResources() {
    }

    public static final int addingBankDescriptionResId = com.solvibex.skrillpayments.R.string.adding_bank_description_res_id;
    public static final int addingBankTitleResId = com.solvibex.skrillpayments.R.string.adding_bank_title_res_id;
    public static final int defaultOnboardingMessageResId = com.solvibex.skrillpayments.R.string.default_onboarding_message_res_id;
    public static final int defaultOnboardingTitleResId = com.solvibex.skrillpayments.R.string.default_onboarding_title_res_id;
}
