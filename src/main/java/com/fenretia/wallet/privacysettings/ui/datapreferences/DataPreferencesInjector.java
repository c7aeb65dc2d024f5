package com.fenretia.wallet.privacysettings.ui.datapreferences;

/**
 * Implemented by the object returned from yM(); fills DataPreferencesActivity fields.
 */
public interface DataPreferencesInjector {
    void inject(DataPreferencesActivity activity);
}
