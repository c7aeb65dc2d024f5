/*
 * Assembles NetworkClientParameters from the request interceptor, the token authenticator and a
 * NetworkErrorHandler. get() resolves each from its provider in that order and passes them to
 * NetworkingModule.createNetworkClientParameters. The component does not cache this factory, but
 * the interceptor and authenticator providers it receives are DoubleCheck-wrapped, so repeated
 * calls reuse those two objects, while the error handler provider is not wrapped.
 */
package app.feedback.di;

import com.fenretia.wallet.customerfeedback.internal.di.NetworkingModule;
import com.fenretia.wallet.customerfeedback.internal.network.authenticators.TokenAuthenticator;
import com.fenretia.wallet.customerfeedback.internal.network.interceptors.AuthenticationRequestInterceptor;
import com.fenretia.wallet.networking.NetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.error2.NetworkErrorHandler;

public final class NetworkClientFactory implements Factory<NetworkClient.NetworkClientParameters> {
  private final NetworkingModule module;

  private final Provider<AuthenticationRequestInterceptor> interceptor;

  private final Provider<TokenAuthenticator> authenticator;

  /**
   * Supplies the NetworkErrorHandler passed as the third argument to
   * createNetworkClientParameters.
   */
  private final Provider<NetworkErrorHandler> tokenProvider;

  public NetworkClientFactory(NetworkingModule module,
      Provider<AuthenticationRequestInterceptor> interceptor,
      Provider<TokenAuthenticator> authenticator, Provider<NetworkErrorHandler> tokenProvider) {
    this.module = module;
    this.interceptor = interceptor;
    this.authenticator = authenticator;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public NetworkClient.NetworkClientParameters get() {
    return provideNetworkClient(module, interceptor.get(), authenticator.get(), tokenProvider.get());
  }

  public static NetworkClientFactory create(NetworkingModule module,
      Provider<AuthenticationRequestInterceptor> interceptor,
      Provider<TokenAuthenticator> authenticator, Provider<NetworkErrorHandler> tokenProvider) {
    return new NetworkClientFactory(module, interceptor, authenticator, tokenProvider);
  }

  public static NetworkClient.NetworkClientParameters provideNetworkClient(NetworkingModule instance,
      AuthenticationRequestInterceptor interceptor, TokenAuthenticator authenticator,
      NetworkErrorHandler tokenProvider) {
    // Null parameters from the module throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createNetworkClientParameters(interceptor, authenticator, tokenProvider));
  }
}
