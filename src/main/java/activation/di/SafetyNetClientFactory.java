package activation.di;

import android.content.Context;

import com.google.android.gms.safetynet.SafetyNetClient;
import com.fenretia.wallet.activation.di.ActivationModule;

public final class SafetyNetClientFactory implements ur.d<SafetyNetClient> {
  /**
   * The module builds the SafetyNetClient from this Context alone.
   */
  public static SafetyNetClient provideSafetyNetClient(ActivationModule instance, Context context) {
    return ur.g.d(instance.provideSafetyNetClient(context));
  }
}
