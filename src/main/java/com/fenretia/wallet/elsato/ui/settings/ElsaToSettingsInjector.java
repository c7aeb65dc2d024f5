package com.fenretia.wallet.elsato.ui.settings;

/**
 * The object returned by yM() must implement this, or the cast in injectActivity throws.
 */
public interface ElsaToSettingsInjector {
    void inject(ElsaToSettingsActivity activity);
}
