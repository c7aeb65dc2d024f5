package com.fenretia.wallet.risk.ui.verificationandfeatures;

/**
 * The object from generatedComponent() is cast to this type before injecting.
 */
public interface VerificationAndFeaturesInjector {

  void inject(VerificationAndFeaturesActivity activity);

}
