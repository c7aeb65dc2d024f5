package localizations;

import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider;

import dagger.internal.Factory;

/**
 * One shared factory; the component scopes the provider, so one LocalizationsProvider serves
 * the whole graph.
 */
public final class LocalizationsProviderFactory implements Factory<LocalizationsProvider> {
  @Override
  public LocalizationsProvider get() {
    return newInstance();
  }

  public static LocalizationsProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalizationsProvider newInstance() {
    return new LocalizationsProvider();
  }

  private static final class InstanceHolder {
    static final LocalizationsProviderFactory INSTANCE = new LocalizationsProviderFactory();
  }
}
