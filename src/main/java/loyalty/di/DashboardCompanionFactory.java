/*
 * Supplies LoyaltyDashboardContainerActivity.Companion by asking a new LoyaltyModule for it.
 */
package loyalty.di;

import com.fenretia.wallet.loyalty.ui.dashboard.LoyaltyDashboardContainerActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardCompanionFactory implements Factory<LoyaltyDashboardContainerActivity.Companion> {
  @Override
  public LoyaltyDashboardContainerActivity.Companion get() {
    return provideDashboardCompanion(new LoyaltyModule());
  }

  public static LoyaltyDashboardContainerActivity.Companion provideDashboardCompanion(
      LoyaltyModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // companion.
    return Preconditions.checkNotNullFromProvides(instance.getLoyaltyDashboardCompanion());
  }
}
