/*
 * Dagger factory producing a PaymentInstrumentApi: get() takes a RetrofitFactory and a Moshi from
 * their providers and hands both to MoneyTransferModule.provideAddCardService, rejecting a null
 * result.
 */
package moneytransfer.factory;

import com.fenretia.wallet.moneytransfer.di.MoneyTransferModule;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import moneytransfer.api.PaymentInstrumentApi;

import network.retrofit.RetrofitFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyTransferAddCardServiceProvider implements Factory<PaymentInstrumentApi> {
  private final MoneyTransferModule module;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<Moshi> moshiProvider;

  public MoneyTransferAddCardServiceProvider(MoneyTransferModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public PaymentInstrumentApi get() {
    // Both providers are queried on every call, left to right, before the module runs; this class
    // caches nothing, so each get() repeats the module call.
    return provide(module, retrofitFactoryProvider.get(), moshiProvider.get());
  }

  public static PaymentInstrumentApi provide(MoneyTransferModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAddCardService(retrofitFactory, moshi));
  }
}
