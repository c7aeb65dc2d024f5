package app.elsato.presentation;

import com.fenretia.wallet.elsato.ui.league.standings.TortaRelFragment;

/**
 * Injector interface for TortaRelFragment (its view contracts live in this package); listed by
 * app.di3.BaseScreen2.
 */
public interface ElsaToPresentationInjector {
  void injectFragment(TortaRelFragment fragment);
}
