package com.fenretia.wallet.activation.ui.emailverification;

/**
 * Implemented by the object that EmailVerificationResultBaseActivity's yM() returns.
 */
public interface EmailVerificationResultComponent {
    void injectEmailVerificationResultActivity(EmailVerificationResultActivity instance);
}
