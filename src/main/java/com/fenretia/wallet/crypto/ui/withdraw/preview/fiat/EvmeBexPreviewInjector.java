package com.fenretia.wallet.crypto.ui.withdraw.preview.fiat;

/**
 * The object returned by generatedComponent() must implement this, or the cast in injectActivity fails.
 */
public interface EvmeBexPreviewInjector {
  void injectEvmeBexPreviewActivity(EvmeBexPreviewActivity evmeBexPreviewActivity);
}
