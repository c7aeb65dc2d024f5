package com.fenretia.wallet.crypto.ui.withdraw.preview.status.success;

/**
 * injectActivity casts the result of yM() to this interface, so that object must implement it.
 */
public interface EvmeBexSuccessInjector {
  void injectEvmeBexSuccessActivity(EvmeBexSuccessActivity evmeBexSuccessActivity);
}
