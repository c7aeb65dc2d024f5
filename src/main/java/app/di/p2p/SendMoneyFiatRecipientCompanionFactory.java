/*
 * Supplies SendMoneySelectRecipientFiatActivity.Companion from P2pModule with no other
 * dependencies; SendMoneyFlowFactory takes this companion type as one of its inputs.
 */
package app.di.p2p;

import com.fenretia.wallet.p2p.ui.send.recipient.fiat.SendMoneySelectRecipientFiatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendMoneyFiatRecipientCompanionFactory implements Factory<SendMoneySelectRecipientFiatActivity.Companion> {
  private final P2pModule module;

  public SendMoneyFiatRecipientCompanionFactory(P2pModule module) {
    this.module = module;
  }

  @Override
  public SendMoneySelectRecipientFiatActivity.Companion get() {
    return provideSendMoneyFiatRecipientCompanion(module);
  }

  public static SendMoneySelectRecipientFiatActivity.Companion provideSendMoneyFiatRecipientCompanion(
      P2pModule instance) {
    // The module method is provideSendMoneySelectRecipientFiatCompanion; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSendMoneySelectRecipientFiatCompanion());
  }
}
