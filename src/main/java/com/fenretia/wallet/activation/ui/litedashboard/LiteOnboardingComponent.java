package com.fenretia.wallet.activation.ui.litedashboard;

/**
 * Implemented by the object that LiteOnboardingBaseActivity's yM() returns.
 */
public interface LiteOnboardingComponent {
    void injectLiteOnboardingActivity(LiteOnboardingActivity instance);
}
