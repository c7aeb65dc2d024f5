package com.fenretia.wallet.deposit.ui.manualtransfer;

/**
 * Injects the members of {@link ManualBankTransferFragment}.
 */
public interface ManualBankTransferFragmentInjector {
  /**
   * The component from generatedComponent must implement this, since injectFragment casts it to
   * this type.
   */
  void inject(ManualBankTransferFragment fragment);
}
