package com.fenretia.wallet.prepaid.ui.address.billing;

public interface BillingAddressActivityInjector {
    /**
     * inject() casts the object from generatedComponent() to this type, so that object must implement it.
     */
    void injectActivity(PrepaidCardBillingAddressActivity activity);
}
