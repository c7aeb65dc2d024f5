/*
 * Produces the TokenAuthenticator by asking NetworkingModule.createTokenAuthenticator to build one
 * around a CustomerFeedbackErrorHandler. get() resolves the handler from its provider only when it
 * runs. The component wraps this factory in DoubleCheck, so within one component the authenticator
 * is built once.
 */
package app.feedback.di;

import com.fenretia.wallet.customerfeedback.internal.di.NetworkingModule;
import com.fenretia.wallet.customerfeedback.internal.network.authenticators.TokenAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.di.CustomerFeedbackErrorHandler;

public final class AuthenticatorFactory implements Factory<TokenAuthenticator> {
  private final NetworkingModule module;

  private final Provider<CustomerFeedbackErrorHandler> service;

  public AuthenticatorFactory(NetworkingModule module,
      Provider<CustomerFeedbackErrorHandler> service) {
    this.module = module;
    this.service = service;
  }

  @Override
  public TokenAuthenticator get() {
    return provideTokenAuthenticator(module, service.get());
  }

  public static AuthenticatorFactory create(NetworkingModule module,
      Provider<CustomerFeedbackErrorHandler> service) {
    return new AuthenticatorFactory(module, service);
  }

  public static TokenAuthenticator provideTokenAuthenticator(NetworkingModule instance,
      CustomerFeedbackErrorHandler service) {
    // A null result from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createTokenAuthenticator(service));
  }
}
