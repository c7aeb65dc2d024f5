package com.fenretia.wallet.privacysettings.ui.privacysettings;

/**
 * Implemented by the object returned from generatedComponent(); fills PrivacySettingsActivity fields.
 */
public interface PrivacySettingsInjector {
    void inject(PrivacySettingsActivity activity);
}
