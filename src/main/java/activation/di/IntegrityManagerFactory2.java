/*
 * Supplies a Play Integrity IntegrityManager. get() takes a Context from its provider, passes it
 * to the module's provideIntegrityManager, and then rejects null.
 */
package activation.di;

import android.content.Context;

import com.google.android.play.core.integrity.IntegrityManager;
import com.fenretia.wallet.activation.di.ActivationModule;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Its product type is the first input of PlayIntegrityHelperFactory.
 */
public final class IntegrityManagerFactory2 implements Factory<IntegrityManager> {
  private final ActivationModule instance;
  /**
   * Resolved only inside get(); the factory keeps no Context.
   */
  private final Provider<Context> contextProvider;

  public IntegrityManagerFactory2(ActivationModule instance, Provider<Context> contextProvider) {
    this.instance = instance;
    this.contextProvider = contextProvider;
  }

  @Override
  public IntegrityManager get() {
    return provideIntegrityManager(instance, contextProvider.get());
  }

  public static IntegrityManagerFactory2 create(ActivationModule instance, Provider<Context> contextProvider) {
    return new IntegrityManagerFactory2(instance, contextProvider);
  }

  /**
   * NullPointerException if the module returns null; nothing is cached between calls.
   */
  public static IntegrityManager provideIntegrityManager(ActivationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntegrityManager(context));
  }
}
