package com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.container;

/**
 * The object from generatedComponent() is cast to this type before injecting.
 */
public interface VelneNorInjector {

  void inject(VelneNorActivity activity);

}
