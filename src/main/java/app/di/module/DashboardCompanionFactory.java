/*
 * Dagger factory that hands out the dashboard screen's companion object supplied by AppModule. get
 * forwards the stored module to the static method, so graph code and direct callers share one
 * path, and create is only shorthand for the constructor. The factory keeps no copy of the result.
 */
package app.di.module;

import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DashboardActivity.Companion from the module's provideDashboardCompanion, via Preconditions.checkNotNullFromProvides.
 */
public final class DashboardCompanionFactory implements Factory<DashboardActivity.Companion> {
  private final AppModule module;

  public DashboardCompanionFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DashboardActivity.Companion get() {
    return provideDashboardCompanion(module);
  }

  public static DashboardCompanionFactory create(AppModule module) {
    return new DashboardCompanionFactory(module);
  }


  /**
   * A null from the module is not returned; it raises NullPointerException here.
   */
  public static DashboardActivity.Companion provideDashboardCompanion(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardCompanion());
  }


}
