/*
 * Dagger factory for ActionListMapper, built from a LocalizationsProvider and a
 * StepContextToMapMapper. The mapper is held in the field cacheProvider.
 */
package obrovia.factories;

import app.stepcontext.StepContextToMapMapper;

import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocalizationsPresenterFactory implements Factory<ActionListMapper> {
  private final Provider<LocalizationsProvider> localizationsProvider;

  private final Provider<StepContextToMapMapper> cacheProvider;

  public LocalizationsPresenterFactory(Provider<LocalizationsProvider> localizationsProvider,
      Provider<StepContextToMapMapper> cacheProvider) {
    this.localizationsProvider = localizationsProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ActionListMapper get() {
    // Both providers are resolved on every call, and a new ActionListMapper is built from the
    // results.
    return newInstance(localizationsProvider.get(), cacheProvider.get());
  }

  public static LocalizationsPresenterFactory create(
      Provider<LocalizationsProvider> localizationsProvider,
      Provider<StepContextToMapMapper> cacheProvider) {
    return new LocalizationsPresenterFactory(localizationsProvider, cacheProvider);
  }

  /**
   * The second parameter is named cache but is the StepContextToMapMapper, passed as the mapper's
   * second argument.
   */
  public static ActionListMapper newInstance(LocalizationsProvider localizationsProvider,
      StepContextToMapMapper cache) {
    return new ActionListMapper(localizationsProvider, cache);
  }
}
