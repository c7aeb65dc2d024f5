package com.fenretia.wallet.crypto.ui.alerts;

/**
 * The object from generatedComponent() must implement this for CryptoAlertsActivity injection.
 */
public interface CryptoAlertsActivityComponent {
    void inject(CryptoAlertsActivity activity);
}
