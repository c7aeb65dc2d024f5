/*
 * Supplies RequestMoneyAmountActivity.Companion from P2pModule alone; the same companion type is
 * one of RequestMoneyFlowFactory's inputs.
 */
package app.di.p2p;

import com.fenretia.wallet.p2p.ui.request.amount.RequestMoneyAmountActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestMoneyAmountCompanionFactory implements Factory<RequestMoneyAmountActivity.Companion> {
  private final P2pModule module;

  public RequestMoneyAmountCompanionFactory(P2pModule module) {
    this.module = module;
  }

  @Override
  public RequestMoneyAmountActivity.Companion get() {
    return provideRequestMoneyAmountCompanion(module);
  }

  public static RequestMoneyAmountActivity.Companion provideRequestMoneyAmountCompanion(
      P2pModule instance) {
    // A null companion from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestMoneyAmountCompanion());
  }
}
