package com.fenretia.wallet.crypto.ui.withdraw.preview.status.success;

/**
 * injectActivity casts the result of generatedComponent() to this interface, so that object must implement it.
 */
public interface EvmeBexSuccessInjector {
  void injectEvmeBexSuccessActivity(EvmeBexSuccessActivity evmeBexSuccessActivity);
}
