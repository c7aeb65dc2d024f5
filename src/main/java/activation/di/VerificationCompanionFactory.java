package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupActivity;
import com.fenretia.wallet.activation.ui.mobileverification.MobileVerificationActivity;

import app.auth.AuthNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerificationCompanionFactory implements Factory<AuthNavigator> {
  /**
   * Needs both companions, passed in this order: the mobile verification one, then the
   * BiometricsSetupActivity.Companion that BiometricsSetupCompanionFactory supplies.
   */
  public static AuthNavigator provideMobileVerificationNavigator(ActivationModule instance,
      MobileVerificationActivity.Companion mobileCompanion,
      BiometricsSetupActivity.Companion biometricsCompanion) {
    return Preconditions.checkNotNullFromProvides(instance.provideMobileVerificationNavigator(mobileCompanion, biometricsCompanion));
  }
}
