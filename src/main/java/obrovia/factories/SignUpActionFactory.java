package obrovia.factories;

import app.factory.LanguageCodeProvider;

import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider;

import repository.LocalizationsRepository;

import ur.d;
import ur.h_2;

/**
 * Produces LoadLocalizationsInteractor from a LocalizationsRepository, a LocalizationsProvider and
 * a LanguageCodeProvider.
 */
public final class SignUpActionFactory implements d<LoadLocalizationsInteractor> {
  private final h_2<LocalizationsRepository> fieldsRepository;

  private final h_2<LocalizationsProvider> localizationsProvider;

  private final h_2<LanguageCodeProvider> gatewayProvider;

  public SignUpActionFactory(h_2<LocalizationsRepository> fieldsRepository,
      h_2<LocalizationsProvider> localizationsProvider,
      h_2<LanguageCodeProvider> gatewayProvider) {
    this.fieldsRepository = fieldsRepository;
    this.localizationsProvider = localizationsProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public LoadLocalizationsInteractor get() {
    // All three dependencies are fetched on every call; each result is a new interactor.
    return newInstance(fieldsRepository.get(), localizationsProvider.get(), gatewayProvider.get());
  }

  public static SignUpActionFactory create(h_2<LocalizationsRepository> fieldsRepository,
      h_2<LocalizationsProvider> localizationsProvider,
      h_2<LanguageCodeProvider> gatewayProvider) {
    return new SignUpActionFactory(fieldsRepository, localizationsProvider, gatewayProvider);
  }

  /**
   * The three parameter types differ, so a swapped argument is a compile error.
   */
  public static LoadLocalizationsInteractor newInstance(LocalizationsRepository fieldsRepository,
      LocalizationsProvider localizationsProvider, LanguageCodeProvider gateway) {
    return new LoadLocalizationsInteractor(fieldsRepository, localizationsProvider, gateway);
  }
}
