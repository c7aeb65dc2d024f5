package ralvilor.ui.hilt;

import com.fenretia.wallet.ralvilor.ui.setup.dailyrate.RalviLorDailyRateFragment;

/**
 * HiltRalviLorSetUpFragment casts its component to this type to inject itself.
 */
public interface RalviLorDailyRateFragmentInjector {
  void inject(RalviLorDailyRateFragment fragment);
}
