package app.overview;

import androidx.annotation.NonNull;

import com.fenretia.wallet.elsato.ui.league.overview.LeagueOverviewFragment;

public interface OverviewInjector {
    /**
     * BaseOverviewFragment casts the object from generatedComponent() to this type.
     */
    void injectLeagueOverviewFragment(@NonNull LeagueOverviewFragment injectableFragment);

}
