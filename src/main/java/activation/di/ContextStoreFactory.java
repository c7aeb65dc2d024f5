package activation.di;

import android.content.Context;

import com.fenretia.wallet.activation.di.ActivationModule;

import activation.interactor.LogoutInteractor;

import app.auth.SessionFlowManager;

public final class ContextStoreFactory implements ur.d<SessionFlowManager> {
  /**
   * Note the argument order: the LogoutInteractor comes before the Context, both here and in
   * provideLogoutInteractor.
   */
  public static SessionFlowManager provideLogoutInteractor(ActivationModule instance,
      LogoutInteractor logoutInteractor, Context context) {
    return ur.g.d(instance.provideLogoutInteractor(logoutInteractor, context));
  }
}
