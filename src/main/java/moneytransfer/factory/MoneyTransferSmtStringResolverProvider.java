/*
 * Dagger factory producing a NavigationFeatureGate through
 * MoneyTransferModule.provideSmtStringResolver, which receives an SmtStringResourceMapper and a
 * PaymentMethodRouter from providers.
 */
package moneytransfer.factory;

import com.fenretia.wallet.moneytransfer.di.MoneyTransferModule;
import com.fenretia.wallet.moneytransfer.domain.mapper.SmtStringResourceMapper;

import app.moneytransfer.payments.PaymentMethodRouter;

import javax.inject.Provider;

import navigation.NavigationFeatureGate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyTransferSmtStringResolverProvider implements Factory<NavigationFeatureGate> {
  private final MoneyTransferModule module;

  private final Provider<SmtStringResourceMapper> smtStringResourceMapperProvider;

  /**
   * MoneyTransferGatewayProvider also takes a PaymentMethodRouter; each of the two factories asks
   * its own provider for one.
   */
  private final Provider<PaymentMethodRouter> paymentMethodRouterProvider;

  public MoneyTransferSmtStringResolverProvider(MoneyTransferModule module,
      Provider<SmtStringResourceMapper> smtStringResourceMapperProvider,
      Provider<PaymentMethodRouter> paymentMethodRouterProvider) {
    this.module = module;
    this.smtStringResourceMapperProvider = smtStringResourceMapperProvider;
    this.paymentMethodRouterProvider = paymentMethodRouterProvider;
  }

  @Override
  public NavigationFeatureGate get() {
    // The mapper is resolved before the router, then both go to the static provide; neither is
    // retained.
    return provide(module, smtStringResourceMapperProvider.get(), paymentMethodRouterProvider.get());
  }

  public static NavigationFeatureGate provide(MoneyTransferModule instance,
      SmtStringResourceMapper smtStringResourceMapper, PaymentMethodRouter paymentMethodRouter) {
    // A null result throws NullPointerException; every get() reruns the module method.
    return Preconditions.checkNotNullFromProvides(instance.provideSmtStringResolver(smtStringResourceMapper, paymentMethodRouter));
  }
}
