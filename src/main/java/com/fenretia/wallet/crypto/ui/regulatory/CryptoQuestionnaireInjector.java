package com.fenretia.wallet.crypto.ui.regulatory;

/**
 * CryptoQuestionnaireFragmentBase casts the generatedComponent() result to this type to inject.
 */
public interface CryptoQuestionnaireInjector {
    void injectCryptoQuestionnaireFragment(CryptoQuestionnaireFragment fragment);
}
