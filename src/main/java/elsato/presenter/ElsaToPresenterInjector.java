package elsato.presenter;

import com.fenretia.wallet.elsato.ui.dashboard.DashboardContainerFragment;

/**
 * Injector interface for DashboardContainerFragment (its view contracts live in this package); listed by
 * app.di3.BaseScreen2.
 */
public interface ElsaToPresenterInjector {
  void injectFragment(DashboardContainerFragment fragment);
}
