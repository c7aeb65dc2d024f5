package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.ui.login.LoginPresenter;

import analytics.EventTracker;

public final class LoginPresenterFactory implements ur.d<LoginPresenter> {
  /**
   * The LoginPresenter is built by provideUsageTrackerAdapter from the EventTracker passed in.
   */
  public static LoginPresenter provideUsageTrackerAdapter(ActivationModule instance,
      EventTracker eventTracker) {
    return ur.g.d(instance.provideUsageTrackerAdapter(eventTracker));
  }
}
