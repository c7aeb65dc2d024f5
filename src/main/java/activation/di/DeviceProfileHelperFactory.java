/*
 * Assembles a DeviceProfileAndroidHelper from a Context, an AnalyticsTracker, a Logger2, a
 * TMXProfiling and a ResultProvider. get() resolves the five providers in parameter order and
 * passes them to the module's provideDeviceProfileHelper; a null result ends in
 * NullPointerException. The factory stores none of the resolved objects, so each call asks every
 * provider again.
 */
package activation.di;

import android.content.Context;

import com.tortazo.threatmetrix.TMXProfiling;
import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper;

import analytics.AnalyticsTracker;

import analytics.Logger2;

import activityresult.ResultProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class DeviceProfileHelperFactory implements Factory<DeviceProfileAndroidHelper> {
  private final ActivationModule instance;
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<Logger2> logger2Provider;
  /**
   * Supplies TMXProfiling, the type that TmxProfilingFactory in this package returns.
   */
  private final Provider<TMXProfiling> tmxProfilingProvider;
  /**
   * Supplies the ResultProvider, the last argument passed to the module.
   */
  private final Provider<ResultProvider> androidResultProviderProvider;

  public DeviceProfileHelperFactory(ActivationModule instance, Provider<Context> contextProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Logger2> logger2Provider, Provider<TMXProfiling> tmxProfilingProvider, Provider<ResultProvider> androidResultProviderProvider) {
    this.instance = instance;
    this.contextProvider = contextProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.logger2Provider = logger2Provider;
    this.tmxProfilingProvider = tmxProfilingProvider;
    this.androidResultProviderProvider = androidResultProviderProvider;
  }

  /**
   * Providers are asked left to right: context, analytics tracker, logger, profiling, result
   * provider.
   */
  @Override
  public DeviceProfileAndroidHelper get() {
    return provideDeviceProfileHelper(instance, contextProvider.get(), analyticsTrackerProvider.get(), logger2Provider.get(), tmxProfilingProvider.get(), androidResultProviderProvider.get());
  }

  /**
   * Equivalent to the constructor with the same six arguments.
   */
  public static DeviceProfileHelperFactory create(ActivationModule instance, Provider<Context> contextProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Logger2> logger2Provider, Provider<TMXProfiling> tmxProfilingProvider, Provider<ResultProvider> androidResultProviderProvider) {
    return new DeviceProfileHelperFactory(instance, contextProvider, analyticsTrackerProvider, logger2Provider, tmxProfilingProvider, androidResultProviderProvider);
  }

  /**
   * Forwards all five arguments unchanged and in the same order to the module method.
   */
  public static DeviceProfileAndroidHelper provideDeviceProfileHelper(ActivationModule instance,
      Context context, AnalyticsTracker analyticsTracker, Logger2 logger2,
      TMXProfiling tmxProfiling, ResultProvider androidResultProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceProfileHelper(context, analyticsTracker, logger2, tmxProfiling, androidResultProvider));
  }
}
