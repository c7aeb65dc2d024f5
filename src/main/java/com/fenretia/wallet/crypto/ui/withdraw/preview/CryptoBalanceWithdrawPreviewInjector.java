package com.fenretia.wallet.crypto.ui.withdraw.preview;

/**
 * The base activity casts the result of yM() to this interface before injecting.
 */
public interface CryptoBalanceWithdrawPreviewInjector {
  void injectCryptoBalanceWithdrawPreviewActivity(CryptoBalanceWithdrawPreviewActivity cryptoBalanceWithdrawPreviewActivity);
}
