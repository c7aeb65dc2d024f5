package app.di.module;

import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity;

import app.navigation.DashboardNavigation;

import session.SessionState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardNavigationFactory implements Factory<DashboardNavigation> {

  /**
   * The companion and sessionState are handed to the module unchanged, and the result passes
   * through Preconditions.checkNotNullFromProvides.
   */
  public static DashboardNavigation provideDashboardNavigation(AppModule instance,
      DashboardActivity.Companion dashboardCompanion, SessionState sessionState) {
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardNavigation(dashboardCompanion, sessionState));
  }


}
