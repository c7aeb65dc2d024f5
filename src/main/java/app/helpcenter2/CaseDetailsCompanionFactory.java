package app.helpcenter2;

import com.fenretia.wallet.helpcenter.ui.mycases.details.CaseDetailsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CaseDetailsCompanionFactory implements Factory<CaseDetailsActivity.Companion> {
  /**
   * Static provider that returns the module's case details companion, passed through g.d.
   */
  public static CaseDetailsActivity.Companion provideCaseDetailsCompanion(HelpCenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCaseDetailsCompanion());
  }
}
