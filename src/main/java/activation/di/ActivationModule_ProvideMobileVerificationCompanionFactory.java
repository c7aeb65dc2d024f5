package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.ui.mobileverification.MobileVerificationActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivationModule_ProvideMobileVerificationCompanionFactory implements Factory<MobileVerificationActivity.Companion> {
  /**
   * Delegates to the module. A null from getMobileVerificationCompanion throws
   * NullPointerException here and never reaches an injection site.
   */
  public static MobileVerificationActivity.Companion provideMobileVerificationCompanion(
      ActivationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getMobileVerificationCompanion());
  }
}
