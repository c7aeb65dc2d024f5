/*
 * Supplies LoyaltyEnrollmentContainerActivity.Companion by asking a new LoyaltyModule for it.
 */
package loyalty.di;

import com.fenretia.wallet.loyalty.ui.enroll.LoyaltyEnrollmentContainerActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnrollmentCompanionFactory implements Factory<LoyaltyEnrollmentContainerActivity.Companion> {
  @Override
  public LoyaltyEnrollmentContainerActivity.Companion get() {
    return provideEnrollmentCompanion(new LoyaltyModule());
  }

  public static LoyaltyEnrollmentContainerActivity.Companion provideEnrollmentCompanion(
      LoyaltyModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // companion.
    return Preconditions.checkNotNullFromProvides(instance.getLoyaltyEnrollmentCompanion());
  }
}
