/*
 * Exposes an AuthenticationTokenInteractor and a TokenProvider as a single SessionTokenProvider.
 * get() fetches both from their providers and passes them to the module's
 * provideAuthenticationTokenSource, which builds the result. A null result throws
 * NullPointerException, and nothing is kept between calls.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.interactor.AuthenticationTokenInteractor;
import com.fenretia.wallet.activation.domain.repository.TokenProvider;

import app.auth.SessionTokenProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * The module is fixed at construction; only the two inputs are resolved per call.
 */
public final class AuthenticationInteractorFactory implements Factory<SessionTokenProvider> {
  private final ActivationModule instance;
  /**
   * Supplies the AuthenticationTokenInteractor, which get() resolves before the TokenProvider.
   */
  private final Provider<AuthenticationTokenInteractor> authenticationTokenRepoProvider;
  private final Provider<TokenProvider> tokenProviderProvider;

  public AuthenticationInteractorFactory(ActivationModule instance, Provider<AuthenticationTokenInteractor> authenticationTokenRepoProvider, Provider<TokenProvider> tokenProviderProvider) {
    this.instance = instance;
    this.authenticationTokenRepoProvider = authenticationTokenRepoProvider;
    this.tokenProviderProvider = tokenProviderProvider;
  }

  @Override
  public SessionTokenProvider get() {
    return provideAuthenticationTokenSource(instance, authenticationTokenRepoProvider.get(), tokenProviderProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static AuthenticationInteractorFactory create(ActivationModule instance, Provider<AuthenticationTokenInteractor> authenticationTokenRepoProvider, Provider<TokenProvider> tokenProviderProvider) {
    return new AuthenticationInteractorFactory(instance, authenticationTokenRepoProvider, tokenProviderProvider);
  }

  /**
   * Argument order is interactor then token provider, forwarded unchanged to the module.
   */
  public static SessionTokenProvider provideAuthenticationTokenSource(ActivationModule instance,
      AuthenticationTokenInteractor authenticationTokenRepo, TokenProvider tokenProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationTokenSource(authenticationTokenRepo, tokenProvider));
  }
}
