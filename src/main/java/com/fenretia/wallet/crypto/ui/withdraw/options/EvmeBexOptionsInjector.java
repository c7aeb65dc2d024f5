package com.fenretia.wallet.crypto.ui.withdraw.options;

/**
 * injectActivity casts the result of generatedComponent() to this type before injecting.
 */
public interface EvmeBexOptionsInjector {
  void injectEvmeBexOptionsActivity(EvmeBexOptionsActivity evmeBexOptionsActivity);
}
