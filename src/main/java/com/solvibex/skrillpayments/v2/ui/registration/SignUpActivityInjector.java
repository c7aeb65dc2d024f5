package com.solvibex.skrillpayments.v2.ui.registration;

/**
 * Implemented by the generatedComponent() result; the injecting activity casts to it.
 */
public interface SignUpActivityInjector {
  void inject(SignUpActivity activity);
}
