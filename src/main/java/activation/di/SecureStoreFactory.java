/*
 * Supplies a SecureStore built by an AuthenticationModule from the Android Application and a
 * Logger2. Both inputs are resolved from providers on each get() call, and a null result is
 * rejected.
 */
package activation.di;

import android.app.Application;

import com.fenretia.wallet.security.securestore.SecureStore;

import analytics.Logger2;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class SecureStoreFactory implements Factory<SecureStore> {
  /**
   * An AuthenticationModule, not the ActivationModule used by most factories in this package.
   */
  private final AuthenticationModule instance;
  private final Provider<Application> applicationProvider;
  private final Provider<Logger2> loggerProvider;

  public SecureStoreFactory(AuthenticationModule instance, Provider<Application> applicationProvider, Provider<Logger2> loggerProvider) {
    this.instance = instance;
    this.applicationProvider = applicationProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Nothing is cached; each call invokes provideSecureStore again.
   */
  @Override
  public SecureStore get() {
    return provideSecureStore(instance, applicationProvider.get(), loggerProvider.get());
  }

  public static SecureStoreFactory create(AuthenticationModule instance, Provider<Application> applicationProvider, Provider<Logger2> loggerProvider) {
    return new SecureStoreFactory(instance, applicationProvider, loggerProvider);
  }

  /**
   * Forwards application and logger in that order. A null result throws NullPointerException.
   */
  public static SecureStore provideSecureStore(AuthenticationModule instance,
      Application application, Logger2 logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecureStore(application, logger));
  }
}
