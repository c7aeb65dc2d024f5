package com.fenretia.wallet.threeds.ui.start;

/**
 * The object returned by generatedComponent() must implement this, or the cast in injectActivity throws.
 */
public interface ThreeDsStartInjector {
    void inject(ThreeDsFingerprintActivity activity);
}
