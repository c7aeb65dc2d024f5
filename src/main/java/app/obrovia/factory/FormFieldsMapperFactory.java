/*
 * Builds FormFieldsMapper instances for the dependency graph. create stores the two providers, and
 * each get() pulls a value from both and passes them to newInstance, which calls the constructor.
 * The language-code provider is read before the data store. newInstance can also be called
 * directly with ready values. Nothing is cached, so two get() calls yield two mappers.
 */
package app.obrovia.factory;

import app.factory.LanguageCodeProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.fenretia.wallet.obrovia.data.network.mapper.FormFieldsMapper;
import com.fenretia.wallet.obrovia.domain.repository.ObroViaDataStore;

public final class FormFieldsMapperFactory implements Factory<FormFieldsMapper> {
  private final Provider<LanguageCodeProvider> configProvider;

  private final Provider<ObroViaDataStore> dataStoreProvider;

  public FormFieldsMapperFactory(Provider<LanguageCodeProvider> configProvider,
      Provider<ObroViaDataStore> dataStoreProvider) {
    this.configProvider = configProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public FormFieldsMapper get() {
    return newInstance(configProvider.get(), dataStoreProvider.get());
  }

  public static FormFieldsMapperFactory create(Provider<LanguageCodeProvider> configProvider,
      Provider<ObroViaDataStore> dataStoreProvider) {
    return new FormFieldsMapperFactory(configProvider, dataStoreProvider);
  }

  public static FormFieldsMapper newInstance(LanguageCodeProvider config,
      ObroViaDataStore dataStore) {
    return new FormFieldsMapper(config, dataStore);
  }
}
