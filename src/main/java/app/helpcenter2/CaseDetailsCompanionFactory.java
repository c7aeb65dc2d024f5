package app.helpcenter2;

import com.fenretia.wallet.helpcenter.ui.mycases.details.CaseDetailsActivity;

import ur.d;
import ur.g;

public final class CaseDetailsCompanionFactory implements d<CaseDetailsActivity.Companion> {
  /**
   * Static provider that returns the module's case details companion, passed through g.d.
   */
  public static CaseDetailsActivity.Companion provideCaseDetailsCompanion(HelpCenterModule instance) {
    return g.d(instance.getCaseDetailsCompanion());
  }
}
