/*
 * Dagger factory obtaining a ResolutionExceptionFactory from
 * MoneyTransferModule.provideRepositoryUtils, with no input besides the module.
 */
package moneytransfer.factory;

import app.moneytransfer.payments.ResolutionExceptionFactory;

import com.fenretia.wallet.moneytransfer.di.MoneyTransferModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyTransferRepositoryUtilsProvider implements Factory<ResolutionExceptionFactory> {
  private final MoneyTransferModule module;

  public MoneyTransferRepositoryUtilsProvider(MoneyTransferModule module) {
    this.module = module;
  }

  @Override
  public ResolutionExceptionFactory get() {
    // Each call reaches the module again; nothing is stored.
    return provide(module);
  }

  public static ResolutionExceptionFactory provide(MoneyTransferModule instance) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRepositoryUtils());
  }
}
