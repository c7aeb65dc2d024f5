package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.interactor.AuthenticationTokenInteractor;
import com.fenretia.wallet.activation.domain.repository.TokenProvider;

import app.auth.SessionTokenProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationInteractorFactory implements Factory<SessionTokenProvider> {
  /**
   * Returns a SessionTokenProvider that provideAuthenticationTokenSource builds from the
   * AuthenticationTokenInteractor and TokenProvider, in that order.
   */
  public static SessionTokenProvider provideAuthenticationTokenSource(ActivationModule instance,
      AuthenticationTokenInteractor authenticationTokenRepo, TokenProvider tokenProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationTokenSource(authenticationTokenRepo, tokenProvider));
  }
}
