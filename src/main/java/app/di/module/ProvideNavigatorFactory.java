package app.di.module;

import android.content.Context;

import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity;

import app.navigation.DeepLinkNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNavigatorFactory implements Factory<DeepLinkNavigator> {

  /**
   * The DeepLinkNavigator comes from the module's provideDashboardNavigator, given the context and
   * the dashboard companion.
   */
  public static DeepLinkNavigator provideNavigator(AppModule instance, Context context,
      DashboardActivity.Companion dashboardCompanion) {
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardNavigator( context,  dashboardCompanion));
  }


}
