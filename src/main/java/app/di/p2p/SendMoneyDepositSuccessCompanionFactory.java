/*
 * Supplies SendMoneyDepositSuccessActivity.Companion from P2pModule alone;
 * RequestMoneyFlowFactory, not SendMoneyFlowFactory, takes this companion type as an input.
 */
package app.di.p2p;

import com.fenretia.wallet.p2p.ui.send.depositsuccess.SendMoneyDepositSuccessActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendMoneyDepositSuccessCompanionFactory implements Factory<SendMoneyDepositSuccessActivity.Companion> {
  private final P2pModule module;

  public SendMoneyDepositSuccessCompanionFactory(P2pModule module) {
    this.module = module;
  }

  @Override
  public SendMoneyDepositSuccessActivity.Companion get() {
    return provideSendMoneyDepositSuccessCompanion(module);
  }

  public static SendMoneyDepositSuccessActivity.Companion provideSendMoneyDepositSuccessCompanion(
      P2pModule instance) {
    // A null companion from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSendMoneyDepositSuccessCompanion());
  }
}
