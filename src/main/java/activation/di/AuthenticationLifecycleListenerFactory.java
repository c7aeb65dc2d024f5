package activation.di;

import com.fenretia.wallet.activation.domain.interactor.AuthenticationTokenInteractor;
import com.fenretia.wallet.activation.domain.repository.TokenProvider;
import com.fenretia.wallet.activation.ui.lifecycle.AuthenticationLifecycleListener;

import analytics.AnalyticsHub;

import app.lifecycle.ForegroundObserver;

import app.auth.BackgroundSessionAuthenticator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationLifecycleListenerFactory implements Factory<AuthenticationLifecycleListener> {
  /**
   * This belongs to AuthenticationModule. It takes the ForegroundObserver from
   * TokenProviderFactory and the BackgroundSessionAuthenticator from SessionPolicyFactory, and
   * passes all five arguments to the module in the order declared.
   */
  public static AuthenticationLifecycleListener provideAuthenticationLifecycleListener(
      AuthenticationModule instance, AnalyticsHub analyticsHub, TokenProvider tokenProvider,
      ForegroundObserver appLifecycleOwner,
      AuthenticationTokenInteractor authTokenInteractor,
      BackgroundSessionAuthenticator sessionPolicy) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationLifecycleListener(analyticsHub, tokenProvider, appLifecycleOwner, authTokenInteractor, sessionPolicy));
  }
}
