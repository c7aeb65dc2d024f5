package activation.di;

import android.content.Context;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.interactor.LogoutInteractor;

import app.auth.SessionFlowManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextStoreFactory implements Factory<SessionFlowManager> {
  /**
   * Note the argument order: the LogoutInteractor comes before the Context, both here and in
   * provideLogoutInteractor.
   */
  public static SessionFlowManager provideLogoutInteractor(ActivationModule instance,
      LogoutInteractor logoutInteractor, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutInteractor(logoutInteractor, context));
  }
}
