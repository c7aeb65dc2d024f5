package activation.di;

import android.app.Application;

import com.fenretia.wallet.security.securestore.SecureStore;

import analytics.Logger2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecureStoreFactory implements Factory<SecureStore> {
  /**
   * This is also on AuthenticationModule; the store is built from the Application and the Logger2.
   */
  public static SecureStore provideSecureStore(AuthenticationModule instance,
      Application application, Logger2 logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecureStore(application, logger));
  }
}
