package com.fenretia.wallet.activation.ui.challenge;

/**
 * Implemented by the object that ChallengeActivityBase.injectOnce obtains from generatedComponent().
 */
public interface ChallengeComponent {
    void injectSecurityTokenActivity(SecurityTokenActivity instance);
}
