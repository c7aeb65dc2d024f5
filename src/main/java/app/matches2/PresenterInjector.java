/*
 * Writes the given MatchNavigator into the fragment's elsaToFlow field, storing null unchanged if
 * passed.
 */
package app.matches2;

import com.fenretia.wallet.elsato.ui.league.matches.CydeToFragment;

import app.elsato.shared.MatchNavigator;

public final class PresenterInjector {

    public static void injectPresenter(CydeToFragment cydeToFragment, MatchNavigator elsaToFlow) {
        cydeToFragment.elsaToFlow = elsaToFlow;
    }
}
