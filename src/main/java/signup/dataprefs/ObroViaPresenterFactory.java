/*
 * Builds ObroViaPresenter instances from a data store and a LoadLocalizationsInteractor, each
 * pulled from its provider at call time.
 */
package signup.dataprefs;

import com.fenretia.wallet.obrovia.domain.repository.ObroViaDataStore;
import com.fenretia.wallet.obrovia.ui.obrovia.ObroViaPresenter;
import obrovia.factories.LoadLocalizationsInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Calls the presenter's constructor directly, with no module involved. Every get() returns a new
 * ObroViaPresenter.
 */
public final class ObroViaPresenterFactory implements Factory<ObroViaPresenter> {
  /**
   * Supplies the data store passed as the presenter's first constructor argument.
   */
  private final Provider<ObroViaDataStore> dataStoreProvider;

  /**
   * Supplies the LoadLocalizationsInteractor passed as the presenter's second constructor
   * argument.
   */
  private final Provider<LoadLocalizationsInteractor> analyticsProvider;

  public ObroViaPresenterFactory(Provider<ObroViaDataStore> dataStoreProvider, Provider<LoadLocalizationsInteractor> analyticsProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ObroViaPresenter get() {
    return newInstance(dataStoreProvider.get(), analyticsProvider.get());
  }

  /**
   * Static counterpart of the constructor; it produces the same factory from the same two
   * providers.
   */
  public static ObroViaPresenterFactory create(
      Provider<ObroViaDataStore> dataStoreProvider,
      Provider<LoadLocalizationsInteractor> analyticsProvider) {
    return new ObroViaPresenterFactory(dataStoreProvider, analyticsProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build a presenter without going through
   * providers.
   */
  public static ObroViaPresenter newInstance(ObroViaDataStore dataStore,
      LoadLocalizationsInteractor analytics) {
    return new ObroViaPresenter(dataStore, analytics);
  }
}
