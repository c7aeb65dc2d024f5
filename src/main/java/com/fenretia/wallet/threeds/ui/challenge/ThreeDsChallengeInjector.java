package com.fenretia.wallet.threeds.ui.challenge;

/**
 * The object returned by generatedComponent() must implement this, or the cast in injectActivity throws.
 */
public interface ThreeDsChallengeInjector {
    void inject(ThreeDsChallengeActivity activity);
}
