/*
 * Dagger factory for SendDirectApi: get() hands a RetrofitFactory and a Moshi from providers to
 * MoneyTransferModule.provideLongTimeoutService.
 */
package moneytransfer.factory;

import com.fenretia.wallet.moneytransfer.di.MoneyTransferModule;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import moneytransfer.api.SendDirectApi;

import network.retrofit.RetrofitFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyTransferLongTimeoutServiceProvider implements Factory<SendDirectApi> {
  private final MoneyTransferModule module;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  /**
   * This package has several Factory<Moshi> classes; which Moshi arrives depends on the Provider
   * passed to the constructor, and this class does not pick one.
   */
  private final Provider<Moshi> moshiProvider;

  public MoneyTransferLongTimeoutServiceProvider(MoneyTransferModule module,
      Provider<RetrofitFactory> retrofitFactoryProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SendDirectApi get() {
    return provide(module, retrofitFactoryProvider.get(), moshiProvider.get());
  }

  public static SendDirectApi provide(MoneyTransferModule instance,
      RetrofitFactory retrofitFactory, Moshi moshi) {
    // Throws NullPointerException if the module returns no service; every get() goes through this
    // method.
    return Preconditions.checkNotNullFromProvides(instance.provideLongTimeoutService(retrofitFactory, moshi));
  }
}
