package com.fenretia.wallet.crypto.ui.alerts;

/**
 * Injection casts the generatedComponent() result to this type, so it must implement it.
 */
public interface CryptoCreateAlertActivityComponent {
    void inject(CryptoCreateAlertActivity activity);
}
