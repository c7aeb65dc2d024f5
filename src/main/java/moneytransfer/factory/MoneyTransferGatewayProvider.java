/*
 * Dagger factory building a MoneyTransferGateway from a MoneyTransferNavigation and a
 * PaymentMethodRouter, leaving construction to MoneyTransferModule.provideMoneyTransferGateway.
 */
package moneytransfer.factory;

import com.fenretia.wallet.moneytransfer.di.MoneyTransferModule;

import app.moneytransfer.payments.PaymentMethodRouter;
import app.moneytransfer2.MoneyTransferGateway;
import app.moneytransfer2.MoneyTransferNavigation;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyTransferGatewayProvider implements Factory<MoneyTransferGateway> {
  private final MoneyTransferModule module;

  /**
   * Supplies the navigation the gateway receives; MoneyTransferNavigatorProvider in this package
   * produces the same type.
   */
  private final Provider<MoneyTransferNavigation> navigationProvider;

  private final Provider<PaymentMethodRouter> paymentMethodRouterProvider;

  public MoneyTransferGatewayProvider(MoneyTransferModule module,
      Provider<MoneyTransferNavigation> navigationProvider,
      Provider<PaymentMethodRouter> paymentMethodRouterProvider) {
    this.module = module;
    this.navigationProvider = navigationProvider;
    this.paymentMethodRouterProvider = paymentMethodRouterProvider;
  }

  @Override
  public MoneyTransferGateway get() {
    // Navigation is resolved before the router, and neither value is kept after the call.
    return provide(module, navigationProvider.get(), paymentMethodRouterProvider.get());
  }

  public static MoneyTransferGateway provide(MoneyTransferModule instance,
      MoneyTransferNavigation navigation, PaymentMethodRouter paymentMethodRouter) {
    // A null gateway from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMoneyTransferGateway(navigation, paymentMethodRouter));
  }
}
