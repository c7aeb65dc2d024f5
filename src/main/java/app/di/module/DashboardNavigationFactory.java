package app.di.module;

import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity;

import app.navigation.DashboardNavigation;

import session.SessionState;

public final class DashboardNavigationFactory implements ur.d<DashboardNavigation> {

  /**
   * The companion and sessionState are handed to the module unchanged, and the result passes
   * through ur.g.d.
   */
  public static DashboardNavigation provideDashboardNavigation(AppModule instance,
      DashboardActivity.Companion dashboardCompanion, SessionState sessionState) {
    return ur.g.d(instance.provideDashboardNavigation(dashboardCompanion, sessionState));
  }


}
