/*
 * Supplies RequestMoneyComingSoonActivity.Companion from P2pModule with no other dependencies;
 * RequestMoneyFlowFactory takes this companion type as one of its inputs.
 */
package app.di.p2p;

import com.fenretia.wallet.p2p.ui.request.comingsoon.RequestMoneyComingSoonActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestMoneyComingSoonCompanionFactory implements Factory<RequestMoneyComingSoonActivity.Companion> {
  private final P2pModule module;

  public RequestMoneyComingSoonCompanionFactory(P2pModule module) {
    this.module = module;
  }

  @Override
  public RequestMoneyComingSoonActivity.Companion get() {
    return provideRequestMoneyComingSoonCompanion(module);
  }

  public static RequestMoneyComingSoonActivity.Companion provideRequestMoneyComingSoonCompanion(
      P2pModule instance) {
    // A null companion throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestMoneyComingSoonCompanion());
  }
}
