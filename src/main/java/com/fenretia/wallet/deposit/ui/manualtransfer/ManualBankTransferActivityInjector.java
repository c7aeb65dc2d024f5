package com.fenretia.wallet.deposit.ui.manualtransfer;

/**
 * Injects the members of {@link ManualBankTransferActivity}.
 */
public interface ManualBankTransferActivityInjector {
  /**
   * The component from generatedComponent must implement this, since injectActivity casts it to
   * this type.
   */
  void inject(ManualBankTransferActivity activity);
}
