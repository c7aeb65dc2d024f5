/*
 * Builds the AuthenticationRequestInterceptor through
 * NetworkingModule.createAuthenticationRequestInterceptor, handing it a
 * CustomerFeedbackErrorHandler taken from the provider when get() runs. The component wraps this
 * in DoubleCheck and feeds the result, with the TokenAuthenticator, into NetworkClientFactory.
 */
package app.feedback.di;

import com.fenretia.wallet.customerfeedback.internal.di.NetworkingModule;
import com.fenretia.wallet.customerfeedback.internal.network.interceptors.AuthenticationRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.di.CustomerFeedbackErrorHandler;

public final class InterceptorFactory implements Factory<AuthenticationRequestInterceptor> {
  private final NetworkingModule module;

  private final Provider<CustomerFeedbackErrorHandler> service;

  public InterceptorFactory(NetworkingModule module,
      Provider<CustomerFeedbackErrorHandler> service) {
    this.module = module;
    this.service = service;
  }

  @Override
  public AuthenticationRequestInterceptor get() {
    // Resolving the handler here rather than in the constructor means nothing is built until the
    // interceptor is first requested.
    return provideInterceptor(module, service.get());
  }

  public static InterceptorFactory create(NetworkingModule module,
      Provider<CustomerFeedbackErrorHandler> service) {
    return new InterceptorFactory(module, service);
  }

  public static AuthenticationRequestInterceptor provideInterceptor(NetworkingModule instance,
      CustomerFeedbackErrorHandler service) {
    // A null interceptor from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createAuthenticationRequestInterceptor(service));
  }
}
