package com.fenretia.wallet.crypto.ui.regulatory;

/**
 * CryptoQuestionnaireFragmentBase casts the yM() result to this type to inject.
 */
public interface CryptoQuestionnaireInjector {
    void injectCryptoQuestionnaireFragment(CryptoQuestionnaireFragment fragment);
}
