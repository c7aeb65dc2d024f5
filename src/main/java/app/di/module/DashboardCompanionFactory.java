package app.di.module;

import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity;

/**
 * Supplies DashboardActivity.Companion from the module's provideDashboardCompanion, via ur.g.d.
 */
public final class DashboardCompanionFactory implements ur.d<DashboardActivity.Companion> {

  public static DashboardActivity.Companion provideDashboardCompanion(AppModule instance) {
    return ur.g.d(instance.provideDashboardCompanion());
  }


}
