/*
 * Builds the RequestMoneyFlowImplHolder from four screen companions: request amount, request-from,
 * coming soon and deposit success. Each companion arrives through its own provider, is resolved
 * when get runs, and is handed with the module to P2pModule.provideRequestMoneyFlowHolder through
 * the static helper. The resulting holder type is one of the inputs SendMoneyRepositoryFactory
 * passes to P2pModule when building the SendMoneyNavigator.
 */
package app.di.p2p;

import com.fenretia.wallet.p2p.ui.request.amount.RequestMoneyAmountActivity;
import com.fenretia.wallet.p2p.ui.request.comingsoon.RequestMoneyComingSoonActivity;
import com.fenretia.wallet.p2p.ui.requestfrom.RequestFromActivity;
import com.fenretia.wallet.p2p.ui.send.depositsuccess.SendMoneyDepositSuccessActivity;

import javax.inject.Provider;

import app.ixlafen.RequestMoneyFlowImplHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestMoneyFlowFactory implements Factory<RequestMoneyFlowImplHolder> {
  private final P2pModule module;

  private final Provider<RequestMoneyAmountActivity.Companion> requestMoneyAmountCompanionProvider;

  private final Provider<RequestFromActivity.Companion> requestFromCompanionProvider;

  private final Provider<RequestMoneyComingSoonActivity.Companion> requestMoneyComingSoonCompanionProvider;

  /**
   * The deposit success companion comes from the send-money UI package, yet it feeds this
   * request-money holder.
   */
  private final Provider<SendMoneyDepositSuccessActivity.Companion> sendMoneyDepositSuccessCompanionProvider;

  /**
   * Only stores the providers; no companion is created until get runs.
   */
  public RequestMoneyFlowFactory(P2pModule module,
      Provider<RequestMoneyAmountActivity.Companion> requestMoneyAmountCompanionProvider,
      Provider<RequestFromActivity.Companion> requestFromCompanionProvider,
      Provider<RequestMoneyComingSoonActivity.Companion> requestMoneyComingSoonCompanionProvider,
      Provider<SendMoneyDepositSuccessActivity.Companion> sendMoneyDepositSuccessCompanionProvider) {
    this.module = module;
    this.requestMoneyAmountCompanionProvider = requestMoneyAmountCompanionProvider;
    this.requestFromCompanionProvider = requestFromCompanionProvider;
    this.requestMoneyComingSoonCompanionProvider = requestMoneyComingSoonCompanionProvider;
    this.sendMoneyDepositSuccessCompanionProvider = sendMoneyDepositSuccessCompanionProvider;
  }

  @Override
  public RequestMoneyFlowImplHolder get() {
    // All four providers are resolved in parameter order before the module is called, so an
    // exception from any of them aborts the call before a holder is built.
    return provideRequestMoneyFlow(module, requestMoneyAmountCompanionProvider.get(), requestFromCompanionProvider.get(), requestMoneyComingSoonCompanionProvider.get(), sendMoneyDepositSuccessCompanionProvider.get());
  }

  public static RequestMoneyFlowImplHolder provideRequestMoneyFlow(P2pModule instance,
      RequestMoneyAmountActivity.Companion requestMoneyAmountCompanion,
      RequestFromActivity.Companion requestFromCompanion,
      RequestMoneyComingSoonActivity.Companion requestMoneyComingSoonCompanion,
      SendMoneyDepositSuccessActivity.Companion sendMoneyDepositSuccessCompanion) {
    // A null holder from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestMoneyFlowHolder(requestMoneyAmountCompanion, requestFromCompanion, requestMoneyComingSoonCompanion, sendMoneyDepositSuccessCompanion));
  }
}
