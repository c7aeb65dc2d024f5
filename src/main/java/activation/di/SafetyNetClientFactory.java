/*
 * Supplies a SafetyNetClient. get() takes a Context from its provider, passes it to the module's
 * provideSafetyNetClient, and rejects a null result.
 */
package activation.di;

import android.content.Context;

import com.google.android.gms.safetynet.SafetyNetClient;
import com.fenretia.wallet.activation.di.ActivationModule;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Its product type is the first input of SafetyNetHelperFactory.
 */
public final class SafetyNetClientFactory implements Factory<SafetyNetClient> {
  private final ActivationModule instance;
  /**
   * Resolved only inside get().
   */
  private final Provider<Context> contextProvider;

  public SafetyNetClientFactory(ActivationModule instance, Provider<Context> contextProvider) {
    this.instance = instance;
    this.contextProvider = contextProvider;
  }

  @Override
  public SafetyNetClient get() {
    return provideSafetyNetClient(instance, contextProvider.get());
  }

  public static SafetyNetClientFactory create(ActivationModule instance, Provider<Context> contextProvider) {
    return new SafetyNetClientFactory(instance, contextProvider);
  }

  /**
   * NullPointerException if the module returns null; a new module call happens on every get().
   */
  public static SafetyNetClient provideSafetyNetClient(ActivationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSafetyNetClient(context));
  }
}
