package com.fenretia.wallet.elsato.ui.morevotes;

/**
 * inject() casts the result of generatedComponent() to this interface.
 */
public interface MoreVotesInjector {

    void injectMoreVotesActivity(MoreVotesActivity activity);

}
