package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BiometricsSetupCompanionFactory implements Factory<BiometricsSetupActivity.Companion> {
  /**
   * The companion comes from the module; VerificationCompanionFactory takes it as its second
   * argument.
   */
  public static BiometricsSetupActivity.Companion getBiometricsSetupCompanion(
      ActivationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getBiometricsSetupCompanion());
  }
}
