package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class RiskStrings {
    private RiskStrings() {
    }

    public static final int fraud_shield_onboarding_afm_link = com.solvibex.skrillpayments.R.string.fraud_shield_onboarding_afm_link;
    public static final int fraud_shield_onboarding_error = com.solvibex.skrillpayments.R.string.fraud_shield_onboarding_error;
}
