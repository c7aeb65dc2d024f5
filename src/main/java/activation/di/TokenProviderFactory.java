package activation.di;

import app.lifecycle.ForegroundObserver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenProviderFactory implements Factory<ForegroundObserver> {
  /**
   * This uses AuthenticationModule, not ActivationModule; its ForegroundObserver feeds
   * AuthenticationLifecycleListenerFactory.
   */
  public static ForegroundObserver provideAppLifecycleOwner(AuthenticationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppLifecycleOwner());
  }
}
