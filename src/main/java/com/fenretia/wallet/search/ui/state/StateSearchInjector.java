package com.fenretia.wallet.search.ui.state;

/**
 * inject() casts the result of generatedComponent() to this interface.
 */
public interface StateSearchInjector {

    void injectStateSearchActivity(StateSearchActivity activity);

}
