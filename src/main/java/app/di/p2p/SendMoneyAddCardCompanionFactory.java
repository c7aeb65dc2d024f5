/*
 * Supplies SendMoneyAddCardActivity.Companion from P2pModule alone; SendMoneyFlowFactory takes
 * this companion type as one of its seven inputs.
 */
package app.di.p2p;

import com.fenretia.wallet.p2p.ui.send.addcard.SendMoneyAddCardActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendMoneyAddCardCompanionFactory implements Factory<SendMoneyAddCardActivity.Companion> {
  private final P2pModule module;

  public SendMoneyAddCardCompanionFactory(P2pModule module) {
    this.module = module;
  }

  @Override
  public SendMoneyAddCardActivity.Companion get() {
    return provideSendMoneyAddCardCompanion(module);
  }

  public static SendMoneyAddCardActivity.Companion provideSendMoneyAddCardCompanion(
      P2pModule instance) {
    // A null companion throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSendMoneyAddCardCompanion());
  }
}
