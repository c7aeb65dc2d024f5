/*
 * Supplies RequestFromActivity.Companion from P2pModule alone; get calls the module anew each
 * time.
 */
package app.di.p2p;

import com.fenretia.wallet.p2p.ui.requestfrom.RequestFromActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestFromCompanionFactory implements Factory<RequestFromActivity.Companion> {
  private final P2pModule module;

  public RequestFromCompanionFactory(P2pModule module) {
    this.module = module;
  }

  @Override
  public RequestFromActivity.Companion get() {
    return provideRequestFromCompanion(module);
  }

  public static RequestFromActivity.Companion provideRequestFromCompanion(P2pModule instance) {
    // A null companion from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestFromCompanion());
  }
}
