/*
 * Supplies SendMoneyAmountActivity.Companion from P2pModule alone; SendMoneyFlowFactory takes this
 * companion type as its first input.
 */
package app.di.p2p;

import com.fenretia.wallet.p2p.ui.send.amount.SendMoneyAmountActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendMoneyAmountCompanionFactory implements Factory<SendMoneyAmountActivity.Companion> {
  private final P2pModule module;

  public SendMoneyAmountCompanionFactory(P2pModule module) {
    this.module = module;
  }

  @Override
  public SendMoneyAmountActivity.Companion get() {
    return provideSendMoneyAmountCompanion(module);
  }

  public static SendMoneyAmountActivity.Companion provideSendMoneyAmountCompanion(P2pModule instance) {
    // A null companion throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSendMoneyAmountCompanion());
  }
}
