package com.fenretia.wallet.search.ui.dialprefix;

/**
 * inject() casts the result of yM() to this interface.
 */
public interface DialPrefixSearchInjector {

    void injectDialPrefixSearchActivity(DialPrefixSearchActivity activity);

}
