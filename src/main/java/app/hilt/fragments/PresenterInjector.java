package app.hilt.fragments;

import com.fenretia.wallet.elsato.ui.dashboard.myvotesnew.JalraTraNewFragment;

import app.elsato.shared.MatchNavigator;

public final class PresenterInjector {
    /**
     * Writes the navigator directly into the fragment's field, so elsaToFlow must stay
     * reachable from this package.
     */
    public static void injectPresenter(JalraTraNewFragment jalraTraNewFragment,MatchNavigator matchNavigator) {
        jalraTraNewFragment.elsaToFlow = matchNavigator;
    }
}
