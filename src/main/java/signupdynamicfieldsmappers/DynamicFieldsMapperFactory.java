/*
 * Dagger factory for DynamicFieldsMapper: create stores a LocalizationsProvider provider, get
 * resolves it and hands the value to newInstance, which callers outside the graph can also call
 * directly.
 */
package signupdynamicfieldsmappers;

import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider;
import com.fenretia.wallet.obrovia.ui.dynamicfields.mapper.DynamicFieldsMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new DynamicFieldsMapper from the current LocalizationsProvider.
 */
public final class DynamicFieldsMapperFactory implements Factory<DynamicFieldsMapper> {
  /**
   * The Provider is kept rather than its value, so resolution waits until get; whether each call
   * sees the same LocalizationsProvider depends on how that binding is scoped.
   */
  private final Provider<LocalizationsProvider> localizationsProviderProvider;

  public DynamicFieldsMapperFactory(Provider<LocalizationsProvider> localizationsProviderProvider) {
    this.localizationsProviderProvider = localizationsProviderProvider;
  }

  @Override
  public DynamicFieldsMapper get() {
    return newInstance(localizationsProviderProvider.get());
  }

  public static DynamicFieldsMapperFactory create(Provider<LocalizationsProvider> localizationsProviderProvider) {
    return new DynamicFieldsMapperFactory(localizationsProviderProvider);
  }

  public static DynamicFieldsMapper newInstance(LocalizationsProvider localizationsProvider) {
    return new DynamicFieldsMapper(localizationsProvider);
  }
}
