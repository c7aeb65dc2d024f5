package com.fenretia.wallet.activation.ui.biometricssetup;

/**
 * Implemented by the generatedComponent() result; the injecting activity casts to it.
 */
public interface BiometricsSetupActivityInjector {
  void inject(BiometricsSetupActivity activity);
}
