package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupActivity;

public final class BiometricsSetupCompanionFactory implements ur.d<BiometricsSetupActivity.Companion> {
  /**
   * The companion comes from the module; VerificationCompanionFactory takes it as its second
   * argument.
   */
  public static BiometricsSetupActivity.Companion getBiometricsSetupCompanion(
      ActivationModule instance) {
    return ur.g.d(instance.getBiometricsSetupCompanion());
  }
}
