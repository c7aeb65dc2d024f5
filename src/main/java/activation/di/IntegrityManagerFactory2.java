package activation.di;

import android.content.Context;

import com.google.android.play.core.integrity.IntegrityManager;
import com.fenretia.wallet.activation.di.ActivationModule;

public final class IntegrityManagerFactory2 implements ur.d<IntegrityManager> {
  public static IntegrityManager provideIntegrityManager(ActivationModule instance,
      Context context) {
    // The module builds the IntegrityManager from this Context; nothing else is configured here.
    return ur.g.d(instance.provideIntegrityManager(context));
  }
}
