/*
 * Supplies SendMoneyStatusActivity.Companion from P2pModule alone; SendMoneyFlowFactory takes this
 * companion type as its last input.
 */
package app.di.p2p;

import com.fenretia.wallet.p2p.ui.send.status.SendMoneyStatusActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendMoneyStatusCompanionFactory implements Factory<SendMoneyStatusActivity.Companion> {
  private final P2pModule module;

  public SendMoneyStatusCompanionFactory(P2pModule module) {
    this.module = module;
  }

  @Override
  public SendMoneyStatusActivity.Companion get() {
    return provideSendMoneyStatusCompanion(module);
  }

  public static SendMoneyStatusActivity.Companion provideSendMoneyStatusCompanion(P2pModule instance) {
    // A null companion throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSendMoneyStatusCompanion());
  }
}
