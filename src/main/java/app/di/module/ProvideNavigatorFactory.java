/*
 * Supplies the deep-link navigator by taking a Context and the dashboard companion from providers
 * and handing both to AppModule.provideDashboardNavigator. get and the static provideNavigator
 * share one path. The factory stores only its module and providers, so every get call queries both
 * providers again.
 */
package app.di.module;

import android.content.Context;

import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity;

import app.navigation.DeepLinkNavigator;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ProvideNavigatorFactory implements Factory<DeepLinkNavigator> {
  private final AppModule module;
  private final Provider<Context> contextProvider;
  private final Provider<DashboardActivity.Companion> dashboardCompanionProvider;

  public ProvideNavigatorFactory(AppModule module, Provider<Context> contextProvider, Provider<DashboardActivity.Companion> dashboardCompanionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dashboardCompanionProvider = dashboardCompanionProvider;
  }

  @Override
  public DeepLinkNavigator get() {
    // The context provider is read before the companion provider, following Java's left-to-right
    // argument evaluation.
    return provideNavigator(module, contextProvider.get(), dashboardCompanionProvider.get());
  }

  public static ProvideNavigatorFactory create(AppModule module, Provider<Context> contextProvider, Provider<DashboardActivity.Companion> dashboardCompanionProvider) {
    return new ProvideNavigatorFactory(module, contextProvider, dashboardCompanionProvider);
  }


  public static DeepLinkNavigator provideNavigator(AppModule instance, Context context,
      DashboardActivity.Companion dashboardCompanion) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardNavigator( context,  dashboardCompanion));
  }


}
