/*
 * Assembles the BackgroundSessionAuthenticator from six inputs: a TokenProvider, the
 * ActivationRemoteConfig, the ScaInactivityRemoteConfig, an AuthenticationTokenInteractor, an
 * AppSessionDurationTracker and a Clock. get() resolves them in that order and passes them to the
 * module's provideSessionAuthenticator, which constructs the authenticator; a null result throws
 * NullPointerException. Several input types are returned by other factories in this package:
 * ActivationRemoteConfigFactory, ScaInactivityRemoteConfigFactory and
 * AppSessionDurationTrackerFactory. Nothing is cached, so each get() repeats every lookup.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.interactor.AuthenticationTokenInteractor;
import com.fenretia.wallet.activation.domain.repository.ActivationRemoteConfig;
import com.fenretia.wallet.activation.domain.repository.ScaInactivityRemoteConfig;
import com.fenretia.wallet.activation.domain.repository.TokenProvider;
import com.fenretia.wallet.activation.ui.lifecycle.AppSessionDurationTracker;

import session.Clock;

import app.auth.BackgroundSessionAuthenticator;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * BackgroundSessionAuthenticator is one of the inputs of AuthenticationLifecycleListenerFactory.
 */
public final class SessionPolicyFactory implements Factory<BackgroundSessionAuthenticator> {
  private final ActivationModule instance;
  private final Provider<TokenProvider> tokenProviderProvider;
  private final Provider<ActivationRemoteConfig> activationRemoteConfigProvider;
  private final Provider<ScaInactivityRemoteConfig> scaInactivityRemoteConfigProvider;
  /**
   * Supplies the AuthenticationTokenInteractor, passed fourth to the module.
   */
  private final Provider<AuthenticationTokenInteractor> authRepoProvider;
  private final Provider<AppSessionDurationTracker> appSessionDurationTrackerProvider;
  /**
   * The Clock is requested last. AppSessionDurationTrackerFactory also builds its tracker from a
   * Clock; whether the two are one object depends on the Clock provider.
   */
  private final Provider<Clock> clockProvider;

  public SessionPolicyFactory(ActivationModule instance, Provider<TokenProvider> tokenProviderProvider, Provider<ActivationRemoteConfig> activationRemoteConfigProvider, Provider<ScaInactivityRemoteConfig> scaInactivityRemoteConfigProvider, Provider<AuthenticationTokenInteractor> authRepoProvider, Provider<AppSessionDurationTracker> appSessionDurationTrackerProvider, Provider<Clock> clockProvider) {
    this.instance = instance;
    this.tokenProviderProvider = tokenProviderProvider;
    this.activationRemoteConfigProvider = activationRemoteConfigProvider;
    this.scaInactivityRemoteConfigProvider = scaInactivityRemoteConfigProvider;
    this.authRepoProvider = authRepoProvider;
    this.appSessionDurationTrackerProvider = appSessionDurationTrackerProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Provider lookups run left to right, so the TokenProvider is resolved first and the Clock last.
   * If one lookup throws, the later providers are not asked.
   */
  @Override
  public BackgroundSessionAuthenticator get() {
    return provideSessionAuthenticator(instance, tokenProviderProvider.get(), activationRemoteConfigProvider.get(), scaInactivityRemoteConfigProvider.get(), authRepoProvider.get(), appSessionDurationTrackerProvider.get(), clockProvider.get());
  }

  /**
   * Equivalent to the constructor with the same seven arguments.
   */
  public static SessionPolicyFactory create(ActivationModule instance, Provider<TokenProvider> tokenProviderProvider, Provider<ActivationRemoteConfig> activationRemoteConfigProvider, Provider<ScaInactivityRemoteConfig> scaInactivityRemoteConfigProvider, Provider<AuthenticationTokenInteractor> authRepoProvider, Provider<AppSessionDurationTracker> appSessionDurationTrackerProvider, Provider<Clock> clockProvider) {
    return new SessionPolicyFactory(instance, tokenProviderProvider, activationRemoteConfigProvider, scaInactivityRemoteConfigProvider, authRepoProvider, appSessionDurationTrackerProvider, clockProvider);
  }

  /**
   * Forwards all six arguments unchanged and in the same order; callers holding them can call this
   * directly.
   */
  public static BackgroundSessionAuthenticator provideSessionAuthenticator(
      ActivationModule instance, TokenProvider tokenProvider,
      ActivationRemoteConfig activationRemoteConfig,
      ScaInactivityRemoteConfig scaInactivityRemoteConfig,
      AuthenticationTokenInteractor authRepo, AppSessionDurationTracker appSessionDurationTracker,
      Clock clock) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionAuthenticator(tokenProvider, activationRemoteConfig, scaInactivityRemoteConfig, authRepo, appSessionDurationTracker, clock));
  }
}
