package com.solvibex.skrillpayments.v2.ui.transfers;

/**
 * Implemented by the generatedComponent() result; the injecting activity casts to it.
 */
public interface TransferActivityInjector {
  void inject(TransferActivity activity);
}
