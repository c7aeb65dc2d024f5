package com.fenretia.wallet.belvolio.ui.merchant;

/**
 * Injection works only if the object from yM() implements this.
 */
public interface MerchantActivityComponent {
    void inject(OtherMerchantsActivity activity);
}
