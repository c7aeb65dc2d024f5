/*
 * Dagger factory for BankWireDetailsApi: get() resolves a RetrofitFactory and a Moshi, then
 * delegates to MoneyTransferModule.provideMoneyTransferApi.
 */
package moneytransfer.factory;

import com.fenretia.wallet.moneytransfer.di.MoneyTransferModule;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import moneytransfer.api.BankWireDetailsApi;

import network.retrofit.RetrofitFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyTransferApiProvider implements Factory<BankWireDetailsApi> {
  private final MoneyTransferModule module;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<Moshi> moshiProvider;

  public MoneyTransferApiProvider(MoneyTransferModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public BankWireDetailsApi get() {
    // Dependencies are fetched from their providers on each call, RetrofitFactory first and Moshi
    // second; this class caches no result.
    return provide(module, retrofitFactoryProvider.get(), moshiProvider.get());
  }

  public static BankWireDetailsApi provide(MoneyTransferModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    // A null from the module method becomes a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideMoneyTransferApi(retrofitFactory, moshi));
  }
}
