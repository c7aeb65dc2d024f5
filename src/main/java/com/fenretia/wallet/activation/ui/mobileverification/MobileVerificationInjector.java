package com.fenretia.wallet.activation.ui.mobileverification;

/**
 * inject() casts the object from generatedComponent() to this type, so that object must implement it.
 */
public interface MobileVerificationInjector {
  void injectMobileVerificationActivity(MobileVerificationActivity activity);
}
