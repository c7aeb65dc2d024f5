/*
 * Dagger factory for the Moshi produced by MoneyTransferModule.provideDiscountMoshi, built from a
 * Moshi.Builder and a Logger2 pulled from providers.
 */
package moneytransfer.factory;

import com.fenretia.wallet.moneytransfer.di.MoneyTransferModule;
import com.squareup.moshi.Moshi;

import analytics.Logger2;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyTransferDiscountMoshiProvider implements Factory<Moshi> {
  private final MoneyTransferModule module;

  private final Provider<Moshi.Builder> builderProvider;

  private final Provider<Logger2> loggerProvider;

  public MoneyTransferDiscountMoshiProvider(MoneyTransferModule module,
      Provider<Moshi.Builder> builderProvider, Provider<Logger2> loggerProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Moshi get() {
    // Builder and logger are requested from their providers on every call, so this factory holds
    // no Moshi of its own between calls.
    return provide(module, builderProvider.get(), loggerProvider.get());
  }

  public static Moshi provide(MoneyTransferModule instance, Moshi.Builder moshiBuilder,
      Logger2 logger) {
    // The module's null result is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDiscountMoshi(moshiBuilder, logger));
  }
}
