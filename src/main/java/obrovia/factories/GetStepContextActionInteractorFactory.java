package obrovia.factories;

import com.fenretia.wallet.obrovia.domain.interactor.GetStepContextActionInteractor;
import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider;

import ur.d;
import ur.h_2;

/**
 * Builds GetStepContextActionInteractor from a LocalizationsProvider.
 */
public final class GetStepContextActionInteractorFactory implements
    d<GetStepContextActionInteractor> {
  private final h_2<LocalizationsProvider> localizationsProvider;

  public GetStepContextActionInteractorFactory(
      h_2<LocalizationsProvider> localizationsProvider) {
    this.localizationsProvider = localizationsProvider;
  }

  @Override
  public GetStepContextActionInteractor get() {
    // The dependency is fetched on every call, and each call returns a new interactor.
    return newInstance(localizationsProvider.get());
  }

  /**
   * Unlike the no-argument factories, this returns a new factory per call, not a shared one.
   */
  public static GetStepContextActionInteractorFactory create(
      h_2<LocalizationsProvider> localizationsProvider) {
    return new GetStepContextActionInteractorFactory(localizationsProvider);
  }

  public static GetStepContextActionInteractor newInstance(
      LocalizationsProvider localizationsProvider) {
    return new GetStepContextActionInteractor(localizationsProvider);
  }
}
