package com.fenretia.wallet.activation.ui.sca;

/**
 * inject() casts the object from generatedComponent() to this type, so that object must implement it.
 */
public interface ScaSecureYourAccountInjector {
  void injectScaSecureYourAccountActivity(ScaSecureYourAccountActivity activity);
}
