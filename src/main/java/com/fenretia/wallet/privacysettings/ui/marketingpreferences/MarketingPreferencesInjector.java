package com.fenretia.wallet.privacysettings.ui.marketingpreferences;

/**
 * Implemented by the object returned from generatedComponent(); fills MarketingPreferencesActivity fields.
 */
public interface MarketingPreferencesInjector {
    void inject(MarketingPreferencesActivity activity);
}
