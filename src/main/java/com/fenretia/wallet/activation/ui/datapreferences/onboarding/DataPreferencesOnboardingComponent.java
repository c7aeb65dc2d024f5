package com.fenretia.wallet.activation.ui.datapreferences.onboarding;

/**
 * Implemented by the object returned by DataPreferencesOnboardingBaseActivity's generatedComponent().
 */
public interface DataPreferencesOnboardingComponent {
    void injectDataPreferencesOnboardingV2Activity(DataPreferencesOnboardingV2Activity instance);
}
