package activation.di;

import android.content.Context;

import com.google.android.play.core.integrity.IntegrityManager;
import com.fenretia.wallet.activation.di.ActivationModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrityManagerFactory2 implements Factory<IntegrityManager> {
  public static IntegrityManager provideIntegrityManager(ActivationModule instance,
      Context context) {
    // The module builds the IntegrityManager from this Context; nothing else is configured here.
    return Preconditions.checkNotNullFromProvides(instance.provideIntegrityManager(context));
  }
}
