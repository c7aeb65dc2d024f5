package com.fenretia.wallet.elsato.ui.settings;

/**
 * The object returned by generatedComponent() must implement this, or the cast in injectActivity throws.
 */
public interface ElsaToSettingsInjector {
    void inject(ElsaToSettingsActivity activity);
}
