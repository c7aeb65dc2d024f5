package com.fenretia.wallet.activation.ui.challenge;

/**
 * Implemented by the object that ChallengeActivityBase.injectOnce obtains from yM().
 */
public interface ChallengeComponent {
    void injectSecurityTokenActivity(SecurityTokenActivity instance);
}
