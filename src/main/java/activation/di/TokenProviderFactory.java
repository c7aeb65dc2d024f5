/*
 * Supplies a ForegroundObserver from an AuthenticationModule's provideAppLifecycleOwner on every
 * get() call, with no other inputs.
 */
package activation.di;

import app.lifecycle.ForegroundObserver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenProviderFactory implements Factory<ForegroundObserver> {
  private final AuthenticationModule instance;

  public TokenProviderFactory(AuthenticationModule instance) {
    this.instance = instance;
  }

  @Override
  public ForegroundObserver get() {
    return provideAppLifecycleOwner(instance);
  }

  public static TokenProviderFactory create(AuthenticationModule instance) {
    return new TokenProviderFactory(instance);
  }

  /**
   * NullPointerException if the module returns null. AuthenticationLifecycleListenerFactory takes
   * this type as an input.
   */
  public static ForegroundObserver provideAppLifecycleOwner(AuthenticationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppLifecycleOwner());
  }
}
