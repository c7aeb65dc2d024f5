/*
 * Produces the SendMoneyNavigator by combining a request parameter mapper, the send and request
 * flow holders, a Navigator and a recent cards holder through P2pModule.provideSendMoneyFlow. The
 * two holder types are the ones SendMoneyFlowFactory and RequestMoneyFlowFactory build from their
 * screen companions. get resolves all five inputs on every call and goes through the static
 * helper.
 */
package app.di.p2p;

import javax.inject.Provider;

import app.p2p.navigation.RequestParamsMapper;
import app.ixlafen.RequestMoneyFlowImplHolder;
import app.ixlafen.SendMoneyFlowImplHolder;
import app.navigation.Navigator;
import app.p2p.repository.RecentCardsHolder;
import sendmoney.SendMoneyNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendMoneyRepositoryFactory implements Factory<SendMoneyNavigator> {
  private final P2pModule module;

  private final Provider<RequestParamsMapper> requestParamsMapperProvider;

  private final Provider<SendMoneyFlowImplHolder> sendMoneyFlowHolderProvider;

  private final Provider<RequestMoneyFlowImplHolder> requestMoneyFlowHolderProvider;
  /**
   * Supplies the Navigator that the module receives as its dashboardFlow argument.
   */
  private final Provider<Navigator> dashboardFlowProvider;
  private final Provider<RecentCardsHolder> recentCardsHolderProvider;

  public SendMoneyRepositoryFactory(P2pModule module,
      Provider<RequestParamsMapper> requestParamsMapperProvider,
      Provider<SendMoneyFlowImplHolder> sendMoneyFlowHolderProvider,
      Provider<RequestMoneyFlowImplHolder> requestMoneyFlowHolderProvider,
      Provider<Navigator> dashboardFlowProvider,
      Provider<RecentCardsHolder> recentCardsHolderProvider) {
    this.module = module;
    this.requestParamsMapperProvider = requestParamsMapperProvider;
    this.sendMoneyFlowHolderProvider = sendMoneyFlowHolderProvider;
    this.requestMoneyFlowHolderProvider = requestMoneyFlowHolderProvider;
    this.dashboardFlowProvider = dashboardFlowProvider;
    this.recentCardsHolderProvider = recentCardsHolderProvider;
  }

  @Override
  public SendMoneyNavigator get() {
    // The five providers are resolved in parameter order on each call, so the flow holders are
    // requested before the Navigator and the recent cards holder.
    return provideSendMoneyRepository(module, requestParamsMapperProvider.get(), sendMoneyFlowHolderProvider.get(), requestMoneyFlowHolderProvider.get(), dashboardFlowProvider.get(), recentCardsHolderProvider.get());
  }

  public static SendMoneyNavigator provideSendMoneyRepository(P2pModule instance,
      RequestParamsMapper requestParamsMapper, SendMoneyFlowImplHolder sendMoneyFlowHolder,
      RequestMoneyFlowImplHolder requestMoneyFlowHolder, Navigator dashboardFlow,
      RecentCardsHolder recentCardsHolder) {
    // Despite the helper's name, the module call is provideSendMoneyFlow, and a null navigator
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSendMoneyFlow(requestParamsMapper, sendMoneyFlowHolder, requestMoneyFlowHolder, dashboardFlow, recentCardsHolder));
  }
}
