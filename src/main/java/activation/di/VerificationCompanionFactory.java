/*
 * Builds an AuthNavigator from the companions of MobileVerificationActivity and
 * BiometricsSetupActivity. get() fetches both from their providers, mobile first, and passes them
 * to the module's provideMobileVerificationNavigator. A null result throws NullPointerException,
 * and nothing is cached between calls.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupActivity;
import com.fenretia.wallet.activation.ui.mobileverification.MobileVerificationActivity;

import app.auth.AuthNavigator;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class VerificationCompanionFactory implements Factory<AuthNavigator> {
  private final ActivationModule instance;
  /**
   * Supplies the MobileVerificationActivity.Companion, passed first to the module.
   */
  private final Provider<MobileVerificationActivity.Companion> mobileCompanionProvider;
  /**
   * BiometricsSetupActivity.Companion is the type that BiometricsSetupCompanionFactory returns.
   */
  private final Provider<BiometricsSetupActivity.Companion> biometricsCompanionProvider;

  public VerificationCompanionFactory(ActivationModule instance, Provider<MobileVerificationActivity.Companion> mobileCompanionProvider, Provider<BiometricsSetupActivity.Companion> biometricsCompanionProvider) {
    this.instance = instance;
    this.mobileCompanionProvider = mobileCompanionProvider;
    this.biometricsCompanionProvider = biometricsCompanionProvider;
  }

  @Override
  public AuthNavigator get() {
    return provideMobileVerificationNavigator(instance, mobileCompanionProvider.get(), biometricsCompanionProvider.get());
  }

  /**
   * Equivalent to the constructor with the same three arguments.
   */
  public static VerificationCompanionFactory create(ActivationModule instance, Provider<MobileVerificationActivity.Companion> mobileCompanionProvider, Provider<BiometricsSetupActivity.Companion> biometricsCompanionProvider) {
    return new VerificationCompanionFactory(instance, mobileCompanionProvider, biometricsCompanionProvider);
  }

  /**
   * Forwards the two companions unchanged and in that order; code already holding them can call
   * this without providers.
   */
  public static AuthNavigator provideMobileVerificationNavigator(ActivationModule instance,
      MobileVerificationActivity.Companion mobileCompanion,
      BiometricsSetupActivity.Companion biometricsCompanion) {
    return Preconditions.checkNotNullFromProvides(instance.provideMobileVerificationNavigator(mobileCompanion, biometricsCompanion));
  }
}
