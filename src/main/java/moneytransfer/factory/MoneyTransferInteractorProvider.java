/*
 * Dagger factory returning a MoneyTransferLauncher that
 * MoneyTransferModule.provideMoneyTransferInteractor makes from a MoneyTransferNavigation and a
 * MoneyTransferGateway.
 */
package moneytransfer.factory;

import com.fenretia.wallet.moneytransfer.di.MoneyTransferModule;

import app.moneytransfer2.MoneyTransferGateway;
import app.moneytransfer2.MoneyTransferNavigation;

import javax.inject.Provider;

import navigation.MoneyTransferLauncher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyTransferInteractorProvider implements Factory<MoneyTransferLauncher> {
  private final MoneyTransferModule module;

  private final Provider<MoneyTransferNavigation> navigationProvider;

  /**
   * Supplies the MoneyTransferGateway that is handed to the module as its state argument;
   * MoneyTransferGatewayProvider produces this type.
   */
  private final Provider<MoneyTransferGateway> stateProvider;

  public MoneyTransferInteractorProvider(MoneyTransferModule module,
      Provider<MoneyTransferNavigation> navigationProvider,
      Provider<MoneyTransferGateway> stateProvider) {
    this.module = module;
    this.navigationProvider = navigationProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public MoneyTransferLauncher get() {
    // Each call resolves navigation, then the gateway, and invokes the module again; nothing is
    // memoized.
    return provide(module, navigationProvider.get(), stateProvider.get());
  }

  public static MoneyTransferLauncher provide(MoneyTransferModule instance,
      MoneyTransferNavigation navigation, MoneyTransferGateway state) {
    // Non-null is enforced: a null launcher raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMoneyTransferInteractor(navigation, state));
  }
}
