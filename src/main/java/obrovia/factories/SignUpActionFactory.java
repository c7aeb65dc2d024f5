/*
 * Dagger factory for LoadLocalizationsInteractor. It stores providers for a
 * LocalizationsRepository, a LocalizationsProvider and a LanguageCodeProvider, under the fields
 * fieldsRepository, localizationsProvider and gatewayProvider. Each get resolves them and builds a
 * new interactor.
 */
package obrovia.factories;

import app.factory.LanguageCodeProvider;

import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider;

import repository.LocalizationsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SignUpActionFactory implements Factory<LoadLocalizationsInteractor> {
  private final Provider<LocalizationsRepository> fieldsRepository;

  private final Provider<LocalizationsProvider> localizationsProvider;

  private final Provider<LanguageCodeProvider> gatewayProvider;

  public SignUpActionFactory(Provider<LocalizationsRepository> fieldsRepository,
      Provider<LocalizationsProvider> localizationsProvider,
      Provider<LanguageCodeProvider> gatewayProvider) {
    this.fieldsRepository = fieldsRepository;
    this.localizationsProvider = localizationsProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public LoadLocalizationsInteractor get() {
    // All three providers are queried on each call, in the order newInstance expects: repository,
    // localizations provider, then language code provider.
    return newInstance(fieldsRepository.get(), localizationsProvider.get(), gatewayProvider.get());
  }

  public static SignUpActionFactory create(Provider<LocalizationsRepository> fieldsRepository,
      Provider<LocalizationsProvider> localizationsProvider,
      Provider<LanguageCodeProvider> gatewayProvider) {
    return new SignUpActionFactory(fieldsRepository, localizationsProvider, gatewayProvider);
  }

  /**
   * The third parameter, named gateway, is the LanguageCodeProvider instance.
   */
  public static LoadLocalizationsInteractor newInstance(LocalizationsRepository fieldsRepository,
      LocalizationsProvider localizationsProvider, LanguageCodeProvider gateway) {
    return new LoadLocalizationsInteractor(fieldsRepository, localizationsProvider, gateway);
  }
}
