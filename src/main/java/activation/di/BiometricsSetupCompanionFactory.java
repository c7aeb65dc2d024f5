/*
 * Supplies BiometricsSetupActivity.Companion objects, obtained from the module's
 * getBiometricsSetupCompanion on every get() call with no other input.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Its product type is one of the two inputs of VerificationCompanionFactory.
 */
public final class BiometricsSetupCompanionFactory implements Factory<BiometricsSetupActivity.Companion> {
  private final ActivationModule instance;

  public BiometricsSetupCompanionFactory(ActivationModule instance) {
    this.instance = instance;
  }

  @Override
  public BiometricsSetupActivity.Companion get() {
    return getBiometricsSetupCompanion(instance);
  }

  public static BiometricsSetupCompanionFactory create(ActivationModule instance) {
    return new BiometricsSetupCompanionFactory(instance);
  }

  /**
   * A null companion from the module throws NullPointerException here.
   */
  public static BiometricsSetupActivity.Companion getBiometricsSetupCompanion(
      ActivationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getBiometricsSetupCompanion());
  }
}
