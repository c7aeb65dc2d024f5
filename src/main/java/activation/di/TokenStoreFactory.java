/*
 * Produces a PendingDataStore from a PinRepository and a TokenProvider. get() fetches both,
 * PinRepository first, and passes them to the module's providePinRepository, which builds the
 * store. A null result throws NullPointerException.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.repository.TokenProvider;

import app.activation.repository.PinRepository;

import app.auth.PendingDataStore;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class TokenStoreFactory implements Factory<PendingDataStore> {
  private final ActivationModule instance;
  private final Provider<PinRepository> pinRepositoryProvider;
  /**
   * TokenProvider is also an input of SessionPolicyFactory, AuthenticationInteractorFactory and
   * AuthenticationLifecycleListenerFactory.
   */
  private final Provider<TokenProvider> tokenProviderProvider;

  public TokenStoreFactory(ActivationModule instance, Provider<PinRepository> pinRepositoryProvider, Provider<TokenProvider> tokenProviderProvider) {
    this.instance = instance;
    this.pinRepositoryProvider = pinRepositoryProvider;
    this.tokenProviderProvider = tokenProviderProvider;
  }

  /**
   * Both providers are asked again on every call.
   */
  @Override
  public PendingDataStore get() {
    return providePinRepository(instance, pinRepositoryProvider.get(), tokenProviderProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static TokenStoreFactory create(ActivationModule instance, Provider<PinRepository> pinRepositoryProvider, Provider<TokenProvider> tokenProviderProvider) {
    return new TokenStoreFactory(instance, pinRepositoryProvider, tokenProviderProvider);
  }

  /**
   * Forwards both arguments unchanged; nothing is cached between calls.
   */
  public static PendingDataStore providePinRepository(ActivationModule instance,
      PinRepository pinRepository, TokenProvider tokenProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePinRepository(pinRepository, tokenProvider));
  }
}
