package marketing;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class MarketingResources {
    private MarketingResources() {
    }

    public static final int analyticsConsentDescription = com.solvibex.skrillpayments.R.string.analytics_consent_description;
    public static final int analyticsConsentTitle = com.solvibex.skrillpayments.R.string.analytics_consent_title;
    public static final int performanceConsentDescription = com.solvibex.skrillpayments.R.string.performance_consent_description;
    public static final int performanceConsentTitle = com.solvibex.skrillpayments.R.string.performance_consent_title;
    public static final int targetingConsentDescription = com.solvibex.skrillpayments.R.string.targeting_consent_description;
    public static final int targetingConsentTitle = com.solvibex.skrillpayments.R.string.targeting_consent_title;
}
