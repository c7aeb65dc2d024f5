/*
 * Builds the dashboard navigation object by pulling the dashboard companion and the current
 * session state from their providers and passing both, unchanged, to AppModule. The factory holds
 * only the module and the two providers, so each get call reads fresh values and keeps nothing
 * between calls.
 */
package app.di.module;

import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity;

import app.navigation.DashboardNavigation;

import session.SessionState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashboardNavigationFactory implements Factory<DashboardNavigation> {
  private final AppModule module;

  private final Provider<DashboardActivity.Companion> dashboardCompanionProvider;

  private final Provider<SessionState> sessionStateProvider;

  public DashboardNavigationFactory(AppModule module,
      Provider<DashboardActivity.Companion> dashboardCompanionProvider,
      Provider<SessionState> sessionStateProvider) {
    this.module = module;
    this.dashboardCompanionProvider = dashboardCompanionProvider;
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public DashboardNavigation get() {
    // Java evaluates arguments left to right, so the companion provider is queried before the
    // session-state provider; if either throws, the module is never called.
    return provideDashboardNavigation(module, dashboardCompanionProvider.get(), sessionStateProvider.get());
  }

  /**
   * The companion and sessionState are handed to the module unchanged, and the result passes
   * through Preconditions.checkNotNullFromProvides.
   */
  public static DashboardNavigation provideDashboardNavigation(AppModule instance,
      DashboardActivity.Companion dashboardCompanion, SessionState sessionState) {
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardNavigation(dashboardCompanion, sessionState));
  }


}
