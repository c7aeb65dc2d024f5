package com.fenretia.wallet.search.ui.dialprefix;

/**
 * inject() casts the result of generatedComponent() to this interface.
 */
public interface DialPrefixSearchInjector {

    void injectDialPrefixSearchActivity(DialPrefixSearchActivity activity);

}
