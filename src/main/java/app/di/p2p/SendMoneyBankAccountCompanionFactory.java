/*
 * Supplies SendMoneySendToBankAccountActivity.Companion from P2pModule with no other dependencies;
 * SendMoneyFlowFactory takes this companion type as one of its inputs.
 */
package app.di.p2p;

import com.fenretia.wallet.p2p.ui.send.bankaccount.SendMoneySendToBankAccountActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendMoneyBankAccountCompanionFactory implements Factory<SendMoneySendToBankAccountActivity.Companion> {
  private final P2pModule module;

  public SendMoneyBankAccountCompanionFactory(P2pModule module) {
    this.module = module;
  }

  @Override
  public SendMoneySendToBankAccountActivity.Companion get() {
    return provideSendMoneyBankAccountCompanion(module);
  }

  public static SendMoneySendToBankAccountActivity.Companion provideSendMoneyBankAccountCompanion(
      P2pModule instance) {
    // The module method is provideSendMoneySendToBankAccountCompanion; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSendMoneySendToBankAccountCompanion());
  }
}
