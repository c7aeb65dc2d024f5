package com.fenretia.wallet.activation.ui.litedashboard;

/**
 * Implemented by the object that LiteOnboardingBaseActivity's generatedComponent() returns.
 */
public interface LiteOnboardingComponent {
    void injectLiteOnboardingActivity(LiteOnboardingActivity instance);
}
