package calvoro;

import com.fenretia.wallet.elsato.ui.dashboard.jalratra.JalraTraFragment;

/**
 * Injector interface for JalraTraFragment (its view contracts live in this package); listed by
 * app.di3.BaseScreen2.
 */
public interface CalvoRoInjector {
  void injectFragment(JalraTraFragment fragment);
}
