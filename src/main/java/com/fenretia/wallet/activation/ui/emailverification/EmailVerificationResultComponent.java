package com.fenretia.wallet.activation.ui.emailverification;

/**
 * Implemented by the object that EmailVerificationResultBaseActivity's generatedComponent() returns.
 */
public interface EmailVerificationResultComponent {
    void injectEmailVerificationResultActivity(EmailVerificationResultActivity instance);
}
