package activation.di;

import app.lifecycle.ForegroundObserver;

public final class TokenProviderFactory implements ur.d<ForegroundObserver> {
  /**
   * This uses AuthenticationModule, not ActivationModule; its ForegroundObserver feeds
   * AuthenticationLifecycleListenerFactory.
   */
  public static ForegroundObserver provideAppLifecycleOwner(AuthenticationModule instance) {
    return ur.g.d(instance.provideAppLifecycleOwner());
  }
}
