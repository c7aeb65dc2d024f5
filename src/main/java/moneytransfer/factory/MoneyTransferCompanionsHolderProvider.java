/*
 * Dagger factory assembling a MoneyTransferNavigatorCompanionsHolder from four activity
 * companions: payment, web-view money transfer, general maintenance and calculator. get() resolves
 * each companion from its provider and passes all four to
 * MoneyTransferModule.provideCompanionsHolder, whose result must be non-null.
 */
package moneytransfer.factory;

import com.fenretia.wallet.moneytransfer.di.MoneyTransferModule;
import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferCalculatorActivity;
import com.fenretia.wallet.moneytransfer.ui.maintenance.MoneyTransferGeneralMaintenanceActivity;
import com.fenretia.wallet.moneytransfer.ui.payment.MoneyTransferPaymentActivity;
import com.fenretia.wallet.moneytransfer.ui.webview.MoneyTransferActivity;

import javax.inject.Provider;

import moneytransfer.navigation.MoneyTransferNavigatorCompanionsHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyTransferCompanionsHolderProvider implements Factory<MoneyTransferNavigatorCompanionsHolder> {
  private final MoneyTransferModule module;

  private final Provider<MoneyTransferPaymentActivity.Companion> paymentProvider;

  private final Provider<MoneyTransferActivity.Companion> moneyTransferProvider;

  private final Provider<MoneyTransferGeneralMaintenanceActivity.Companion> maintenanceActivityProvider;

  private final Provider<MoneyTransferCalculatorActivity.Companion> calculatorActivityProvider;

  /**
   * The four providers are stored unchanged and are not called until get(), so constructing this
   * factory triggers no module work.
   */
  public MoneyTransferCompanionsHolderProvider(MoneyTransferModule module,
      Provider<MoneyTransferPaymentActivity.Companion> paymentProvider,
      Provider<MoneyTransferActivity.Companion> moneyTransferProvider,
      Provider<MoneyTransferGeneralMaintenanceActivity.Companion> maintenanceActivityProvider,
      Provider<MoneyTransferCalculatorActivity.Companion> calculatorActivityProvider) {
    this.module = module;
    this.paymentProvider = paymentProvider;
    this.moneyTransferProvider = moneyTransferProvider;
    this.maintenanceActivityProvider = maintenanceActivityProvider;
    this.calculatorActivityProvider = calculatorActivityProvider;
  }

  @Override
  public MoneyTransferNavigatorCompanionsHolder get() {
    // Providers are invoked in the written order, payment first and calculator last, before the
    // module sees any of them; if one throws, the later ones are not reached.
    return provide(module, paymentProvider.get(), moneyTransferProvider.get(), maintenanceActivityProvider.get(), calculatorActivityProvider.get());
  }

  public static MoneyTransferNavigatorCompanionsHolder provide(MoneyTransferModule instance,
      MoneyTransferPaymentActivity.Companion payment,
      MoneyTransferActivity.Companion moneyTransfer,
      MoneyTransferGeneralMaintenanceActivity.Companion maintenanceActivity,
      MoneyTransferCalculatorActivity.Companion calculatorActivity) {
    // Argument order must line up with provideCompanionsHolder's parameters: payment,
    // moneyTransfer, maintenanceActivity, calculatorActivity. A null return raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCompanionsHolder(payment, moneyTransfer, maintenanceActivity, calculatorActivity));
  }
}
