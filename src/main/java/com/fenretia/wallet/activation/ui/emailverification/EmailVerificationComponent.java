package com.fenretia.wallet.activation.ui.emailverification;

/**
 * Implemented by the object that EmailVerificationBaseActivity's generatedComponent() returns.
 */
public interface EmailVerificationComponent {
    void injectEmailVerificationActivity(EmailVerificationActivity instance);
}
