package com.fenretia.wallet.belvolio.ui.merchant;

/**
 * Injection works only if the object from generatedComponent() implements this.
 */
public interface MerchantActivityComponent {
    void inject(OtherMerchantsActivity activity);
}
