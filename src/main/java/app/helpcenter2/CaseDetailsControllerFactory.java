/*
 * Dagger factory for HelpNavigator. On each get() it pulls a CaseDetailsActivity.Companion from
 * its provider and passes it to the module's provideCaseDetailsRepository, then returns that
 * result after a null check. A CaseDetailsCompanionFactory has the right type to serve as that
 * provider.
 */
package app.helpcenter2;

import app.help.navigation.HelpNavigator;

import com.fenretia.wallet.helpcenter.ui.mycases.details.CaseDetailsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CaseDetailsControllerFactory implements Factory<HelpNavigator> {
  private final HelpCenterModule instance;
  private final Provider<CaseDetailsActivity.Companion> caseDetailsActivityCompanionProvider;

  public CaseDetailsControllerFactory(HelpCenterModule instance, Provider<CaseDetailsActivity.Companion> caseDetailsActivityCompanionProvider) {
    this.instance = instance;
    this.caseDetailsActivityCompanionProvider = caseDetailsActivityCompanionProvider;
  }

  @Override
  public HelpNavigator get() {
    // The companion is fetched on every call, so the provider passed in decides whether the same
    // companion is reused.
    return provideCaseDetailsController(instance, caseDetailsActivityCompanionProvider.get());
  }

  public static CaseDetailsControllerFactory create(HelpCenterModule instance, Provider<CaseDetailsActivity.Companion> caseDetailsActivityCompanionProvider) {
    return new CaseDetailsControllerFactory(instance, caseDetailsActivityCompanionProvider);
  }

  public static HelpNavigator provideCaseDetailsController(HelpCenterModule instance,
      CaseDetailsActivity.Companion caseDetailsActivityCompanion) {
    return Preconditions.checkNotNullFromProvides(instance.provideCaseDetailsRepository(caseDetailsActivityCompanion));
  }
}
