package com.fenretia.wallet.privacysettings.ui.datapreferences;

/**
 * Implemented by the object returned from generatedComponent(); fills DataPreferencesActivity fields.
 */
public interface DataPreferencesInjector {
    void inject(DataPreferencesActivity activity);
}
