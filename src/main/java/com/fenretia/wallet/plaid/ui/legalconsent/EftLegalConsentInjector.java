package com.fenretia.wallet.plaid.ui.legalconsent;

public interface EftLegalConsentInjector {
    /**
     * Called once per activity from inject(); generatedComponent() must return an implementation.
     */
    void injectActivity(EftLegalConsentActivity activity);
}
