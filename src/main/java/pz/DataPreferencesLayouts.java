package pz;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class DataPreferencesLayouts {
    private DataPreferencesLayouts() {
    }

    public static final int activityDataPreferencesOnboarding = com.solvibex.skrillpayments.R.layout.activity_data_preferences_onboarding;
}
