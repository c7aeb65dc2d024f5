package com.fenretia.wallet.deposit.ui.apm.multibanco;

/**
 * Injects the members of {@link MultibancoPaymentDetailsActivity}.
 */
public interface MultibancoPaymentDetailsInjector {
  /**
   * The component from generatedComponent must implement this, since injectActivity casts it to
   * this type.
   */
  void inject(MultibancoPaymentDetailsActivity activity);
}
