/*
 * Produces a SessionFlowManager from a LogoutInteractor and an Android Context. get() fetches both
 * from their providers and calls the module's provideLogoutInteractor, which builds the manager
 * and must not return null.
 */
package activation.di;

import android.content.Context;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.interactor.LogoutInteractor;

import app.auth.SessionFlowManager;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ContextStoreFactory implements Factory<SessionFlowManager> {
  private final ActivationModule instance;
  private final Provider<LogoutInteractor> logoutInteractorProvider;
  /**
   * Asked after the LogoutInteractor provider on every get() call.
   */
  private final Provider<Context> contextProvider;

  public ContextStoreFactory(ActivationModule instance, Provider<LogoutInteractor> logoutInteractorProvider, Provider<Context> contextProvider) {
    this.instance = instance;
    this.logoutInteractorProvider = logoutInteractorProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached; each call builds through the module again.
   */
  @Override
  public SessionFlowManager get() {
    return provideLogoutInteractor(instance, logoutInteractorProvider.get(), contextProvider.get());
  }

  public static ContextStoreFactory create(ActivationModule instance, Provider<LogoutInteractor> logoutInteractorProvider, Provider<Context> contextProvider) {
    return new ContextStoreFactory(instance, logoutInteractorProvider, contextProvider);
  }

  /**
   * Forwards interactor and context in that order. NullPointerException if the module returns
   * null.
   */
  public static SessionFlowManager provideLogoutInteractor(ActivationModule instance,
      LogoutInteractor logoutInteractor, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutInteractor(logoutInteractor, context));
  }
}
