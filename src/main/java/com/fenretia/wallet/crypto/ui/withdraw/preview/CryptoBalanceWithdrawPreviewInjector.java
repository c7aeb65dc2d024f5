package com.fenretia.wallet.crypto.ui.withdraw.preview;

/**
 * The base activity casts the result of generatedComponent() to this interface before injecting.
 */
public interface CryptoBalanceWithdrawPreviewInjector {
  void injectCryptoBalanceWithdrawPreviewActivity(CryptoBalanceWithdrawPreviewActivity cryptoBalanceWithdrawPreviewActivity);
}
