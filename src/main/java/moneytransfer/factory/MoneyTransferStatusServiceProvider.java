/*
 * Dagger factory producing SummaryApi via MoneyTransferModule.provideStatusService, given a
 * RetrofitFactory and a Moshi from providers.
 */
package moneytransfer.factory;

import com.fenretia.wallet.moneytransfer.di.MoneyTransferModule;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import moneytransfer.api.SummaryApi;

import network.retrofit.RetrofitFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyTransferStatusServiceProvider implements Factory<SummaryApi> {
  private final MoneyTransferModule module;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<Moshi> moshiProvider;

  public MoneyTransferStatusServiceProvider(MoneyTransferModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SummaryApi get() {
    // Both lookups happen on every call, RetrofitFactory first; a failure in either stops the
    // module call.
    return provide(module, retrofitFactoryProvider.get(), moshiProvider.get());
  }

  public static SummaryApi provide(MoneyTransferModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    // A null service from the module raises NullPointerException instead of reaching the injected
    // class.
    return Preconditions.checkNotNullFromProvides(instance.provideStatusService(retrofitFactory, moshi));
  }
}
