/*
 * Dagger factory for LimitsInfoApi: get() supplies a RetrofitFactory and a Moshi from providers to
 * MoneyTransferModule.provideSecondaryService.
 */
package moneytransfer.factory;

import com.fenretia.wallet.moneytransfer.di.MoneyTransferModule;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import moneytransfer.api.LimitsInfoApi;

import network.retrofit.RetrofitFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyTransferSecondaryServiceProvider implements Factory<LimitsInfoApi> {
  private final MoneyTransferModule module;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<Moshi> moshiProvider;

  public MoneyTransferSecondaryServiceProvider(MoneyTransferModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public LimitsInfoApi get() {
    // RetrofitFactory is resolved first, then Moshi; the factory keeps no result, so each get()
    // returns whatever the module returns on that call.
    return provide(module, retrofitFactoryProvider.get(), moshiProvider.get());
  }

  public static LimitsInfoApi provide(MoneyTransferModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    // Usable directly with ready values; a null from the module becomes NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSecondaryService(retrofitFactory, moshi));
  }
}
