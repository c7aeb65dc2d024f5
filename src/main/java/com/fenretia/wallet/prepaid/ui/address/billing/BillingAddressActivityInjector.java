package com.fenretia.wallet.prepaid.ui.address.billing;

public interface BillingAddressActivityInjector {
    /**
     * inject() casts the object from yM() to this type, so that object must implement it.
     */
    void injectActivity(PrepaidCardBillingAddressActivity activity);
}
