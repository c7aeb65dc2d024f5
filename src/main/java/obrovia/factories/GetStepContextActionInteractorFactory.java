/*
 * Dagger factory for GetStepContextActionInteractor. It keeps a LocalizationsProvider provider and
 * builds a new interactor on each get call.
 */
package obrovia.factories;

import com.fenretia.wallet.obrovia.domain.interactor.GetStepContextActionInteractor;
import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetStepContextActionInteractorFactory implements
    Factory<GetStepContextActionInteractor> {
  private final Provider<LocalizationsProvider> localizationsProvider;

  public GetStepContextActionInteractorFactory(
      Provider<LocalizationsProvider> localizationsProvider) {
    this.localizationsProvider = localizationsProvider;
  }

  @Override
  public GetStepContextActionInteractor get() {
    // The provider is queried on every call, so whether the interactors share one
    // LocalizationsProvider depends on that provider.
    return newInstance(localizationsProvider.get());
  }

  public static GetStepContextActionInteractorFactory create(
      Provider<LocalizationsProvider> localizationsProvider) {
    return new GetStepContextActionInteractorFactory(localizationsProvider);
  }

  /**
   * Builds the interactor directly from a ready LocalizationsProvider, skipping the provider
   * indirection.
   */
  public static GetStepContextActionInteractor newInstance(
      LocalizationsProvider localizationsProvider) {
    return new GetStepContextActionInteractor(localizationsProvider);
  }
}
