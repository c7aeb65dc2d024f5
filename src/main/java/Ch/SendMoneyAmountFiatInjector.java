package Ch;

import com.fenretia.wallet.p2p.ui.send.amount.content.fiat.SendMoneyAmountContentFiatFragment;

/**
 * inject() casts generatedComponent() to this type, so the component must implement it.
 */
public interface SendMoneyAmountFiatInjector {
  void injectFiatAmount(SendMoneyAmountContentFiatFragment fragment);
}
