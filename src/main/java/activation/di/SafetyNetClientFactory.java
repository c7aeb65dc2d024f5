package activation.di;

import android.content.Context;

import com.google.android.gms.safetynet.SafetyNetClient;
import com.fenretia.wallet.activation.di.ActivationModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SafetyNetClientFactory implements Factory<SafetyNetClient> {
  /**
   * The module builds the SafetyNetClient from this Context alone.
   */
  public static SafetyNetClient provideSafetyNetClient(ActivationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSafetyNetClient(context));
  }
}
