/*
 * Supplies SendMoneySelectRecipientCryptoActivity.Companion from P2pModule with no other
 * dependencies; SendMoneyFlowFactory takes this companion type as one of its inputs.
 */
package app.di.p2p;

import com.fenretia.wallet.p2p.ui.send.recipient.crypto.SendMoneySelectRecipientCryptoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendMoneyCryptoRecipientCompanionFactory implements Factory<SendMoneySelectRecipientCryptoActivity.Companion> {
  private final P2pModule module;

  public SendMoneyCryptoRecipientCompanionFactory(P2pModule module) {
    this.module = module;
  }

  @Override
  public SendMoneySelectRecipientCryptoActivity.Companion get() {
    return provideSendMoneyCryptoRecipientCompanion(module);
  }

  public static SendMoneySelectRecipientCryptoActivity.Companion provideSendMoneyCryptoRecipientCompanion(
      P2pModule instance) {
    // The module method is provideSendMoneySelectRecipientCryptoCompanion; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSendMoneySelectRecipientCryptoCompanion());
  }
}
