/*
 * Builds the AuthenticationLifecycleListener from five collaborators: an AnalyticsHub, a
 * TokenProvider, a ForegroundObserver, an AuthenticationTokenInteractor and a
 * BackgroundSessionAuthenticator. Unlike most factories in this package, it is backed by an
 * AuthenticationModule rather than an ActivationModule. get() resolves the five providers in
 * parameter order, hands them to the module's provideAuthenticationLifecycleListener, and throws
 * NullPointerException if that returns null. Each call repeats the whole chain, so every provider
 * is asked again.
 */
package activation.di;

import com.fenretia.wallet.activation.domain.interactor.AuthenticationTokenInteractor;
import com.fenretia.wallet.activation.domain.repository.TokenProvider;
import com.fenretia.wallet.activation.ui.lifecycle.AuthenticationLifecycleListener;

import analytics.AnalyticsHub;

import app.lifecycle.ForegroundObserver;

import app.auth.BackgroundSessionAuthenticator;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AuthenticationLifecycleListenerFactory implements Factory<AuthenticationLifecycleListener> {
  private final AuthenticationModule instance;
  private final Provider<AnalyticsHub> analyticsHubProvider;
  private final Provider<TokenProvider> tokenProviderProvider;
  /**
   * Supplies the ForegroundObserver; TokenProviderFactory in this package returns the same type
   * from an AuthenticationModule.
   */
  private final Provider<ForegroundObserver> appLifecycleOwnerProvider;
  private final Provider<AuthenticationTokenInteractor> authTokenInteractorProvider;
  /**
   * Supplies the BackgroundSessionAuthenticator, the type that SessionPolicyFactory returns.
   */
  private final Provider<BackgroundSessionAuthenticator> sessionPolicyProvider;

  public AuthenticationLifecycleListenerFactory(AuthenticationModule instance, Provider<AnalyticsHub> analyticsHubProvider, Provider<TokenProvider> tokenProviderProvider, Provider<ForegroundObserver> appLifecycleOwnerProvider, Provider<AuthenticationTokenInteractor> authTokenInteractorProvider, Provider<BackgroundSessionAuthenticator> sessionPolicyProvider) {
    this.instance = instance;
    this.analyticsHubProvider = analyticsHubProvider;
    this.tokenProviderProvider = tokenProviderProvider;
    this.appLifecycleOwnerProvider = appLifecycleOwnerProvider;
    this.authTokenInteractorProvider = authTokenInteractorProvider;
    this.sessionPolicyProvider = sessionPolicyProvider;
  }

  /**
   * Providers are asked left to right: analytics hub, token provider, foreground observer,
   * interactor, then session authenticator.
   */
  @Override
  public AuthenticationLifecycleListener get() {
    return provideAuthenticationLifecycleListener(instance, analyticsHubProvider.get(), tokenProviderProvider.get(), appLifecycleOwnerProvider.get(), authTokenInteractorProvider.get(), sessionPolicyProvider.get());
  }

  public static AuthenticationLifecycleListenerFactory create(AuthenticationModule instance, Provider<AnalyticsHub> analyticsHubProvider, Provider<TokenProvider> tokenProviderProvider, Provider<ForegroundObserver> appLifecycleOwnerProvider, Provider<AuthenticationTokenInteractor> authTokenInteractorProvider, Provider<BackgroundSessionAuthenticator> sessionPolicyProvider) {
    return new AuthenticationLifecycleListenerFactory(instance, analyticsHubProvider, tokenProviderProvider, appLifecycleOwnerProvider, authTokenInteractorProvider, sessionPolicyProvider);
  }

  /**
   * All five arguments are passed through unchanged. A null result from the module throws
   * NullPointerException instead of being returned.
   */
  public static AuthenticationLifecycleListener provideAuthenticationLifecycleListener(
      AuthenticationModule instance, AnalyticsHub analyticsHub, TokenProvider tokenProvider,
      ForegroundObserver appLifecycleOwner,
      AuthenticationTokenInteractor authTokenInteractor,
      BackgroundSessionAuthenticator sessionPolicy) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationLifecycleListener(analyticsHub, tokenProvider, appLifecycleOwner, authTokenInteractor, sessionPolicy));
  }
}
