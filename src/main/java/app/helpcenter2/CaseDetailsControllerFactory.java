package app.helpcenter2;

import app.help.navigation.HelpNavigator;

import com.fenretia.wallet.helpcenter.ui.mycases.details.CaseDetailsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CaseDetailsControllerFactory implements Factory<HelpNavigator> {
  /**
   * Supplies the HelpNavigator binding from the module's provideCaseDetailsRepository, with the
   * companion forwarded as is.
   */
  public static HelpNavigator provideCaseDetailsController(HelpCenterModule instance,
      CaseDetailsActivity.Companion caseDetailsActivityCompanion) {
    return Preconditions.checkNotNullFromProvides(instance.provideCaseDetailsRepository(caseDetailsActivityCompanion));
  }
}
