package app.helpcenter2;

import app.help.navigation.HelpNavigator;

import com.fenretia.wallet.helpcenter.ui.mycases.details.CaseDetailsActivity;

import ur.d;
import ur.g;

public final class CaseDetailsControllerFactory implements d<HelpNavigator> {
  /**
   * Supplies the HelpNavigator binding from the module's provideCaseDetailsRepository, with the
   * companion forwarded as is.
   */
  public static HelpNavigator provideCaseDetailsController(HelpCenterModule instance,
      CaseDetailsActivity.Companion caseDetailsActivityCompanion) {
    return g.d(instance.provideCaseDetailsRepository(caseDetailsActivityCompanion));
  }
}
