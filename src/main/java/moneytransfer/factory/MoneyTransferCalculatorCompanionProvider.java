/*
 * Dagger factory that asks MoneyTransferModule for a MoneyTransferCalculatorActivity.Companion; it
 * needs no other dependency, only the module instance passed at construction.
 */
package moneytransfer.factory;

import com.fenretia.wallet.moneytransfer.di.MoneyTransferModule;
import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferCalculatorActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyTransferCalculatorCompanionProvider implements Factory<MoneyTransferCalculatorActivity.Companion> {
  private final MoneyTransferModule module;

  public MoneyTransferCalculatorCompanionProvider(MoneyTransferModule module) {
    this.module = module;
  }

  @Override
  public MoneyTransferCalculatorActivity.Companion get() {
    return provide(module);
  }

  public static MoneyTransferCalculatorActivity.Companion provide(MoneyTransferModule instance) {
    // Throws NullPointerException if the module returns null; each call invokes the module method
    // again.
    return Preconditions.checkNotNullFromProvides(instance.provideCalculatorActivityCompanion());
  }
}
