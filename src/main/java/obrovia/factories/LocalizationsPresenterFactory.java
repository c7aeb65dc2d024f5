package obrovia.factories;

import app.obrovia.di.DefaultOptions;

import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider;

import ur.d;
import ur.h_2;

/**
 * Produces ActionListMapper instances from a LocalizationsProvider and a DefaultOptions.
 */
public final class LocalizationsPresenterFactory implements d<ActionListMapper> {
  private final h_2<LocalizationsProvider> localizationsProvider;

  private final h_2<DefaultOptions> cacheProvider;

  public LocalizationsPresenterFactory(h_2<LocalizationsProvider> localizationsProvider,
      h_2<DefaultOptions> cacheProvider) {
    this.localizationsProvider = localizationsProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ActionListMapper get() {
    // Both dependencies are fetched again on every call, and a new mapper is returned each time;
    // nothing is cached.
    return newInstance(localizationsProvider.get(), cacheProvider.get());
  }

  public static LocalizationsPresenterFactory create(
      h_2<LocalizationsProvider> localizationsProvider,
      h_2<DefaultOptions> cacheProvider) {
    return new LocalizationsPresenterFactory(localizationsProvider, cacheProvider);
  }

  public static ActionListMapper newInstance(LocalizationsProvider localizationsProvider,
      DefaultOptions cache) {
    return new ActionListMapper(localizationsProvider, cache);
  }
}
