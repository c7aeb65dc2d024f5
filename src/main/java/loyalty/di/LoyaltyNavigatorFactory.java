/*
 * Produces the WalletNavigator by passing the loyalty dashboard and enrollment activity companions
 * to LoyaltyModule.createLoyaltyRouter.
 */
package loyalty.di;

import com.fenretia.wallet.loyalty.ui.dashboard.LoyaltyDashboardContainerActivity;
import com.fenretia.wallet.loyalty.ui.enroll.LoyaltyEnrollmentContainerActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.loyalty.shared.WalletNavigator;

public final class LoyaltyNavigatorFactory implements Factory<WalletNavigator> {
  /**
   * Supplies the dashboard companion given as the first argument to createLoyaltyRouter.
   */
  private final Provider<LoyaltyDashboardContainerActivity.Companion> loyaltyDashboardCompanionProvider;

  /**
   * Supplies the enrollment companion given as the second argument to createLoyaltyRouter.
   */
  private final Provider<LoyaltyEnrollmentContainerActivity.Companion> loyaltyEnrollmentCompanionProvider;

  public LoyaltyNavigatorFactory(
      Provider<LoyaltyDashboardContainerActivity.Companion> loyaltyDashboardCompanionProvider,
      Provider<LoyaltyEnrollmentContainerActivity.Companion> loyaltyEnrollmentCompanionProvider) {
    this.loyaltyDashboardCompanionProvider = loyaltyDashboardCompanionProvider;
    this.loyaltyEnrollmentCompanionProvider = loyaltyEnrollmentCompanionProvider;
  }

  @Override
  public WalletNavigator get() {
    // Both companions are fetched fresh on every call, along with a new module, so each navigator
    // is built from the providers' current values.
    return provideLoyaltyNavigator(new LoyaltyModule(), loyaltyDashboardCompanionProvider.get(), loyaltyEnrollmentCompanionProvider.get());
  }

  public static WalletNavigator provideLoyaltyNavigator(LoyaltyModule instance,
      LoyaltyDashboardContainerActivity.Companion loyaltyDashboardCompanion,
      LoyaltyEnrollmentContainerActivity.Companion loyaltyEnrollmentCompanion) {
    // checkNotNullFromProvides throws if createLoyaltyRouter returns null.
    return Preconditions.checkNotNullFromProvides(instance.createLoyaltyRouter(loyaltyDashboardCompanion, loyaltyEnrollmentCompanion));
  }
}
