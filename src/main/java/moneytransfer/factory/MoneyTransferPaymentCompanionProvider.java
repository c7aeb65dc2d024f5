/*
 * Dagger factory supplying MoneyTransferPaymentActivity.Companion from
 * MoneyTransferModule.providePaymentActivityCompanion; the module is its sole dependency.
 */
package moneytransfer.factory;

import com.fenretia.wallet.moneytransfer.di.MoneyTransferModule;
import com.fenretia.wallet.moneytransfer.ui.payment.MoneyTransferPaymentActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyTransferPaymentCompanionProvider implements Factory<MoneyTransferPaymentActivity.Companion> {
  private final MoneyTransferModule module;

  public MoneyTransferPaymentCompanionProvider(MoneyTransferModule module) {
    this.module = module;
  }

  @Override
  public MoneyTransferPaymentActivity.Companion get() {
    // Repeats the module call on every get(); no instance is kept between calls.
    return provide(module);
  }

  public static MoneyTransferPaymentActivity.Companion provide(MoneyTransferModule instance) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentActivityCompanion());
  }
}
