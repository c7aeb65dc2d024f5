/*
 * Dagger factory supplying MoneyTransferActivity.Companion by calling
 * MoneyTransferModule.provideMoneyTransferActivityCompanion, with the module as its only input.
 */
package moneytransfer.factory;

import com.fenretia.wallet.moneytransfer.di.MoneyTransferModule;
import com.fenretia.wallet.moneytransfer.ui.webview.MoneyTransferActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyTransferCompanionProvider implements Factory<MoneyTransferActivity.Companion> {
  private final MoneyTransferModule module;

  public MoneyTransferCompanionProvider(MoneyTransferModule module) {
    this.module = module;
  }

  @Override
  public MoneyTransferActivity.Companion get() {
    return provide(module);
  }

  public static MoneyTransferActivity.Companion provide(MoneyTransferModule instance) {
    // Each get() reaches here and calls the module again; a null result raises
    // NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideMoneyTransferActivityCompanion());
  }
}
