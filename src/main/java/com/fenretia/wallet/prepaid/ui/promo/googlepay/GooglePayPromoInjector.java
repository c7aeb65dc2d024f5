package com.fenretia.wallet.prepaid.ui.promo.googlepay;

/**
 * generatedComponent() is cast to this interface; the component must implement it.
 */
public interface GooglePayPromoInjector {
  void inject(PrepaidCardGooglePayPromoScreenActivity activity);
}
