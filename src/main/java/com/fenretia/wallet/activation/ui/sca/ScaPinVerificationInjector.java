package com.fenretia.wallet.activation.ui.sca;

/**
 * inject() casts the object from generatedComponent() to this type, so that object must implement it.
 */
public interface ScaPinVerificationInjector {
  void injectScaPinVerificationActivity(ScaPinVerificationActivity activity);
}
