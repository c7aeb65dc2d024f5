package com.solvibex.skrillpayments.v2.ui.liteaccount;

/**
 * Implemented by the generatedComponent() result; the injecting activity casts to it.
 */
public interface LiteAccountActivityInjector {
  void inject(LiteAccountActivity activity);
}
