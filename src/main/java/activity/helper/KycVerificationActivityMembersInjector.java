/*
 * Writes the given view-model factory straight into the activity's viewModelFactory field, with no
 * null check, replacing any value set before.
 */
package activity.helper;

import app.kyc3.GenericViewModelFactory;

import com.fenretia.wallet.kyc.internal.ui.KycVerificationActivity;
import com.fenretia.wallet.kyc.internal.ui.KycVerificationViewModel;

public final class KycVerificationActivityMembersInjector {
  public static void injectViewModelFactoryL(KycVerificationActivity instance,
      GenericViewModelFactory<KycVerificationViewModel> viewModelFactoryL) {
    instance.viewModelFactory = viewModelFactoryL;
  }
}
