/*
 * Dagger factory turning a MoneyTransferNavigatorCompanionsHolder into a MoneyTransferNavigation
 * via MoneyTransferModule.provideNavigator.
 */
package moneytransfer.factory;

import com.fenretia.wallet.moneytransfer.di.MoneyTransferModule;

import app.moneytransfer2.MoneyTransferNavigation;

import javax.inject.Provider;

import moneytransfer.navigation.MoneyTransferNavigatorCompanionsHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyTransferNavigatorProvider implements Factory<MoneyTransferNavigation> {
  private final MoneyTransferModule module;

  /**
   * Called once for each navigation built; MoneyTransferCompanionsHolderProvider produces this
   * holder type.
   */
  private final Provider<MoneyTransferNavigatorCompanionsHolder> holderProvider;

  public MoneyTransferNavigatorProvider(MoneyTransferModule module,
      Provider<MoneyTransferNavigatorCompanionsHolder> holderProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
  }

  @Override
  public MoneyTransferNavigation get() {
    return provide(module, holderProvider.get());
  }

  public static MoneyTransferNavigation provide(MoneyTransferModule instance,
      MoneyTransferNavigatorCompanionsHolder holder) {
    // The module receives the holder already resolved; a null navigator raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator(holder));
  }
}
