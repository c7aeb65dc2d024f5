/*
 * Assembles the SendMoneyFlowImplHolder from seven screen companions: amount, fiat recipient,
 * friends educational, crypto recipient, bank account, add card and status. get resolves every
 * companion provider in the order the fields are declared and passes the results, with the module,
 * to the static helper, which calls P2pModule.provideSendMoneyFlowImplHolder in the same argument
 * order. The holder type then feeds SendMoneyRepositoryFactory, where it is combined with the
 * request-money holder into a SendMoneyNavigator. Each companion type here also has a
 * single-purpose factory in this package that needs only P2pModule.
 */
package app.di.p2p;

import com.fenretia.wallet.p2p.ui.send.addcard.SendMoneyAddCardActivity;
import com.fenretia.wallet.p2p.ui.send.amount.SendMoneyAmountActivity;
import com.fenretia.wallet.p2p.ui.send.bankaccount.SendMoneySendToBankAccountActivity;
import com.fenretia.wallet.p2p.ui.send.educational.SendMoneyFriendsEducationalActivity;
import com.fenretia.wallet.p2p.ui.send.recipient.crypto.SendMoneySelectRecipientCryptoActivity;
import com.fenretia.wallet.p2p.ui.send.recipient.fiat.SendMoneySelectRecipientFiatActivity;
import com.fenretia.wallet.p2p.ui.send.status.SendMoneyStatusActivity;

import javax.inject.Provider;

import app.ixlafen.SendMoneyFlowImplHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendMoneyFlowFactory implements Factory<SendMoneyFlowImplHolder> {
  private final P2pModule module;

  /**
   * Each of the seven companion types is distinct, so passing the arguments in the wrong order is
   * caught at compile time rather than at runtime.
   */
  private final Provider<SendMoneyAmountActivity.Companion> sendMoneyAmountCompanionProvider;

  private final Provider<SendMoneySelectRecipientFiatActivity.Companion> sendMoneySelectRecipientFiatCompanionProvider;

  private final Provider<SendMoneyFriendsEducationalActivity.Companion> sendMoneyFriendsEducationalCompanionProvider;

  private final Provider<SendMoneySelectRecipientCryptoActivity.Companion> sendMoneySelectRecipientCryptoCompanionProvider;

  private final Provider<SendMoneySendToBankAccountActivity.Companion> sendMoneySendToBankAccountCompanionProvider;

  private final Provider<SendMoneyAddCardActivity.Companion> sendMoneyAddCardCompanionProvider;

  private final Provider<SendMoneyStatusActivity.Companion> sendMoneyStatusCompanionProvider;

  /**
   * Only stores the providers; building this factory creates no screen companion until get runs.
   */
  public SendMoneyFlowFactory(P2pModule module,
      Provider<SendMoneyAmountActivity.Companion> sendMoneyAmountCompanionProvider,
      Provider<SendMoneySelectRecipientFiatActivity.Companion> sendMoneySelectRecipientFiatCompanionProvider,
      Provider<SendMoneyFriendsEducationalActivity.Companion> sendMoneyFriendsEducationalCompanionProvider,
      Provider<SendMoneySelectRecipientCryptoActivity.Companion> sendMoneySelectRecipientCryptoCompanionProvider,
      Provider<SendMoneySendToBankAccountActivity.Companion> sendMoneySendToBankAccountCompanionProvider,
      Provider<SendMoneyAddCardActivity.Companion> sendMoneyAddCardCompanionProvider,
      Provider<SendMoneyStatusActivity.Companion> sendMoneyStatusCompanionProvider) {
    this.module = module;
    this.sendMoneyAmountCompanionProvider = sendMoneyAmountCompanionProvider;
    this.sendMoneySelectRecipientFiatCompanionProvider = sendMoneySelectRecipientFiatCompanionProvider;
    this.sendMoneyFriendsEducationalCompanionProvider = sendMoneyFriendsEducationalCompanionProvider;
    this.sendMoneySelectRecipientCryptoCompanionProvider = sendMoneySelectRecipientCryptoCompanionProvider;
    this.sendMoneySendToBankAccountCompanionProvider = sendMoneySendToBankAccountCompanionProvider;
    this.sendMoneyAddCardCompanionProvider = sendMoneyAddCardCompanionProvider;
    this.sendMoneyStatusCompanionProvider = sendMoneyStatusCompanionProvider;
  }

  @Override
  public SendMoneyFlowImplHolder get() {
    // All seven providers are resolved before the module is reached, so an exception from any of
    // them leaves no holder built. With no caching here, each call asks the module for a new
    // holder.
    return provideSendMoneyFlow(module, sendMoneyAmountCompanionProvider.get(), sendMoneySelectRecipientFiatCompanionProvider.get(), sendMoneyFriendsEducationalCompanionProvider.get(), sendMoneySelectRecipientCryptoCompanionProvider.get(), sendMoneySendToBankAccountCompanionProvider.get(), sendMoneyAddCardCompanionProvider.get(), sendMoneyStatusCompanionProvider.get());
  }

  public static SendMoneyFlowImplHolder provideSendMoneyFlow(P2pModule instance,
      SendMoneyAmountActivity.Companion sendMoneyAmountCompanion,
      SendMoneySelectRecipientFiatActivity.Companion sendMoneySelectRecipientFiatCompanion,
      SendMoneyFriendsEducationalActivity.Companion sendMoneyFriendsEducationalCompanion,
      SendMoneySelectRecipientCryptoActivity.Companion sendMoneySelectRecipientCryptoCompanion,
      SendMoneySendToBankAccountActivity.Companion sendMoneySendToBankAccountCompanion,
      SendMoneyAddCardActivity.Companion sendMoneyAddCardCompanion,
      SendMoneyStatusActivity.Companion sendMoneyStatusCompanion) {
    // The module method is provideSendMoneyFlowImplHolder; P2pModule.provideSendMoneyFlow is a
    // different method, which SendMoneyRepositoryFactory uses to build the navigator. A null
    // holder throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSendMoneyFlowImplHolder(sendMoneyAmountCompanion, sendMoneySelectRecipientFiatCompanion, sendMoneyFriendsEducationalCompanion, sendMoneySelectRecipientCryptoCompanion, sendMoneySendToBankAccountCompanion, sendMoneyAddCardCompanion, sendMoneyStatusCompanion));
  }
}
