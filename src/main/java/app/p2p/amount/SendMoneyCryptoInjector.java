package app.p2p.amount;

import com.fenretia.wallet.p2p.ui.send.amount.content.crypto.SendMoneyAmountContentCryptoFragment;

/**
 * inject() casts generatedComponent() to this type, so the component must implement it.
 */
public interface SendMoneyCryptoInjector {
  void injectCryptoAmount(SendMoneyAmountContentCryptoFragment fragment);
}
