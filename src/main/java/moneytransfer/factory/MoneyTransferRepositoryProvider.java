/*
 * Dagger factory assembling a MoneyTransferRepository from five inputs: a ConfigurationApi, a
 * ConfigurationDao, a PreviewRequestFactory, a ConfigurationMapper and a PreviewMapper. get()
 * resolves all five from their providers and hands them to
 * MoneyTransferModule.provideMoneyTransferRepository, whose result must be non-null.
 */
package moneytransfer.factory;

import com.fenretia.wallet.moneytransfer.di.MoneyTransferModule;

import app.crypto.data.ConfigurationDao;

import javax.inject.Provider;

import moneytransfer.api.ConfigurationApi;
import moneytransfer.mapper.ConfigurationMapper;
import moneytransfer.mapper.PreviewMapper;
import moneytransfer.mapper.PreviewRequestFactory;
import moneytransfer.repository.MoneyTransferRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyTransferRepositoryProvider implements Factory<MoneyTransferRepository> {
  private final MoneyTransferModule module;

  /**
   * MoneyTransferServiceProvider in this package produces this ConfigurationApi type.
   */
  private final Provider<ConfigurationApi> configurationApiProvider;

  private final Provider<ConfigurationDao> configurationDaoProvider;

  private final Provider<PreviewRequestFactory> previewRequestFactoryProvider;

  private final Provider<ConfigurationMapper> configurationMapperProvider;

  private final Provider<PreviewMapper> previewMapperProvider;

  /**
   * The constructor only stores the providers; no dependency is requested until get().
   */
  public MoneyTransferRepositoryProvider(MoneyTransferModule module,
      Provider<ConfigurationApi> configurationApiProvider,
      Provider<ConfigurationDao> configurationDaoProvider,
      Provider<PreviewRequestFactory> previewRequestFactoryProvider,
      Provider<ConfigurationMapper> configurationMapperProvider,
      Provider<PreviewMapper> previewMapperProvider) {
    this.module = module;
    this.configurationApiProvider = configurationApiProvider;
    this.configurationDaoProvider = configurationDaoProvider;
    this.previewRequestFactoryProvider = previewRequestFactoryProvider;
    this.configurationMapperProvider = configurationMapperProvider;
    this.previewMapperProvider = previewMapperProvider;
  }

  @Override
  public MoneyTransferRepository get() {
    // Providers are called in field order, API first and preview mapper last; an exception from
    // any one stops the rest, and no repository is built.
    return provide(module, configurationApiProvider.get(), configurationDaoProvider.get(), previewRequestFactoryProvider.get(), configurationMapperProvider.get(), previewMapperProvider.get());
  }

  public static MoneyTransferRepository provide(MoneyTransferModule instance,
      ConfigurationApi configurationApi, ConfigurationDao configDao,
      PreviewRequestFactory previewRequestFactory, ConfigurationMapper configMapper,
      PreviewMapper previewMapper) {
    // Parameter order must match provideMoneyTransferRepository exactly; a null repository raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMoneyTransferRepository(configurationApi, configDao, previewRequestFactory, configMapper, previewMapper));
  }
}
