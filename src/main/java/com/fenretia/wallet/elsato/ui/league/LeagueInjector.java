package com.fenretia.wallet.elsato.ui.league;

/**
 * inject() casts the result of generatedComponent() to this interface.
 */
public interface LeagueInjector {

    void injectLeagueActivity(LeagueActivity activity);

}
