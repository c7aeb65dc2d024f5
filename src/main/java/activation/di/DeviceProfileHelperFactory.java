package activation.di;

import android.content.Context;

import com.tortazo.threatmetrix.TMXProfiling;
import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper;

import analytics.AnalyticsTracker;

import analytics.Logger2;

import activityresult.ResultProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceProfileHelperFactory implements Factory<DeviceProfileAndroidHelper> {
  /**
   * Takes the TMXProfiling from TmxProfilingFactory plus a Context, tracker, logger and
   * ResultProvider; all five reach provideDeviceProfileHelper in the declared order.
   */
  public static DeviceProfileAndroidHelper provideDeviceProfileHelper(ActivationModule instance,
      Context context, AnalyticsTracker analyticsTracker, Logger2 logger2,
      TMXProfiling tmxProfiling, ResultProvider androidResultProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceProfileHelper(context, analyticsTracker, logger2, tmxProfiling, androidResultProvider));
  }
}
