package com.fenretia.wallet.deposit.ui.depositfail;

/**
 * Injects the members of {@link DepositFailedActivity}.
 */
public interface DepositFailedInjector {
  /**
   * The component from generatedComponent must implement this, since injectActivity casts it to
   * this type.
   */
  void inject(DepositFailedActivity activity);
}
