/*
 * Dagger factory building a PlatformProvider by passing a ThreeDsServiceFactory and a
 * MoneyTransferRemoteConfig to MoneyTransferModule.provideThreeDsRepository.
 */
package moneytransfer.factory;

import com.fenretia.wallet.moneytransfer.di.MoneyTransferModule;
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferRemoteConfig;

import javax.inject.Provider;

import moneytransfer.repository.PlatformProvider;

import threeds.ThreeDsServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyTransferThreeDsRepositoryProvider implements Factory<PlatformProvider> {
  private final MoneyTransferModule module;

  private final Provider<ThreeDsServiceFactory> threeDsServiceProvider;

  /**
   * MoneyTransferRemoteConfigProvider in this package produces this config type, building it from
   * a FeatureClient.
   */
  private final Provider<MoneyTransferRemoteConfig> remoteConfigProvider;

  public MoneyTransferThreeDsRepositoryProvider(MoneyTransferModule module,
      Provider<ThreeDsServiceFactory> threeDsServiceProvider,
      Provider<MoneyTransferRemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.threeDsServiceProvider = threeDsServiceProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public PlatformProvider get() {
    // The ThreeDsServiceFactory is resolved before the config; both are looked up again on every
    // call and not stored.
    return provide(module, threeDsServiceProvider.get(), remoteConfigProvider.get());
  }

  public static PlatformProvider provide(MoneyTransferModule instance,
      ThreeDsServiceFactory threeDsServiceFactory, MoneyTransferRemoteConfig remoteConfig) {
    // A null from the module becomes NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideThreeDsRepository(threeDsServiceFactory, remoteConfig));
  }
}
