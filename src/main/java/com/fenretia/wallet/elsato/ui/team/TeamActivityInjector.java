package com.fenretia.wallet.elsato.ui.team;

/**
 * The object returned by generatedComponent() must implement this, or the cast in injectActivity throws.
 */
public interface TeamActivityInjector {
    void inject(TeamActivity activity);
}
