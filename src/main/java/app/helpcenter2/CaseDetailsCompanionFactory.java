/*
 * Dagger factory that hands out the CaseDetailsActivity.Companion returned by the held
 * HelpCenterModule's getCaseDetailsCompanion. Both get() and the static
 * provideCaseDetailsCompanion go through the same null check.
 */
package app.helpcenter2;

import com.fenretia.wallet.helpcenter.ui.mycases.details.CaseDetailsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CaseDetailsCompanionFactory implements Factory<CaseDetailsActivity.Companion> {
  private final HelpCenterModule instance;

  public CaseDetailsCompanionFactory(HelpCenterModule instance) {
    this.instance = instance;
  }

  @Override
  public CaseDetailsActivity.Companion get() {
    return provideCaseDetailsCompanion(instance);
  }

  public static CaseDetailsCompanionFactory create(HelpCenterModule instance) {
    return new CaseDetailsCompanionFactory(instance);
  }

  public static CaseDetailsActivity.Companion provideCaseDetailsCompanion(HelpCenterModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getCaseDetailsCompanion());
  }
}
