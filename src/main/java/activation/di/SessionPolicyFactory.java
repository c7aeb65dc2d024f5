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
import dagger.internal.Preconditions;

public final class SessionPolicyFactory implements Factory<BackgroundSessionAuthenticator> {
  /**
   * Combines both remote configs, the token interactor, the session duration tracker and a Clock.
   * AppSessionDurationTrackerFactory also takes a Clock, and
   * AuthenticationLifecycleListenerFactory takes the resulting authenticator.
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
