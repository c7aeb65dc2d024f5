/*
 * Exposes a LiteOnboardingStartedFromFlowResolver as a SessionRefresher. get() takes the resolver
 * from its provider and passes it to the module's provideLiteDashboardResolver, which returns the
 * SessionRefresher. A null result is rejected, and nothing is cached.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingStartedFromFlowResolver;

import app.auth.SessionRefresher;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class LiteDashboardFactory implements Factory<SessionRefresher> {
  private final ActivationModule instance;
  /**
   * Queried once per get() call; no resolver is kept by the factory.
   */
  private final Provider<LiteOnboardingStartedFromFlowResolver> liteDashboardResolverProvider;

  public LiteDashboardFactory(ActivationModule instance, Provider<LiteOnboardingStartedFromFlowResolver> liteDashboardResolverProvider) {
    this.instance = instance;
    this.liteDashboardResolverProvider = liteDashboardResolverProvider;
  }

  @Override
  public SessionRefresher get() {
    return provideLiteDashboardResolver(instance, liteDashboardResolverProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static LiteDashboardFactory create(ActivationModule instance, Provider<LiteOnboardingStartedFromFlowResolver> liteDashboardResolverProvider) {
    return new LiteDashboardFactory(instance, liteDashboardResolverProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static SessionRefresher provideLiteDashboardResolver(ActivationModule instance,
      LiteOnboardingStartedFromFlowResolver liteDashboardResolver) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiteDashboardResolver(liteDashboardResolver));
  }
}
