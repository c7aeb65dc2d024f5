package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.ui.login.LoginPresenter;

import analytics.EventTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  /**
   * The LoginPresenter is built by provideUsageTrackerAdapter from the EventTracker passed in.
   */
  public static LoginPresenter provideUsageTrackerAdapter(ActivationModule instance,
      EventTracker eventTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideUsageTrackerAdapter(eventTracker));
  }
}
