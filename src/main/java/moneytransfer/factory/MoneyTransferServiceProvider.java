/*
 * Dagger factory producing the ConfigurationApi through
 * MoneyTransferModule.provideMoneyTransferService from a RetrofitFactory and a Moshi obtained from
 * providers.
 */
package moneytransfer.factory;

import com.fenretia.wallet.moneytransfer.di.MoneyTransferModule;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import moneytransfer.api.ConfigurationApi;

import network.retrofit.RetrofitFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyTransferServiceProvider implements Factory<ConfigurationApi> {
  private final MoneyTransferModule module;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<Moshi> moshiProvider;

  public MoneyTransferServiceProvider(MoneyTransferModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ConfigurationApi get() {
    // MoneyTransferRepositoryProvider takes this API type as an input; here each get() does fresh
    // provider lookups, RetrofitFactory first and Moshi second, and calls the module again, so
    // this factory reuses nothing.
    return provide(module, retrofitFactoryProvider.get(), moshiProvider.get());
  }

  public static ConfigurationApi provide(MoneyTransferModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    // A null API from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMoneyTransferService(retrofitFactory, moshi));
  }
}
