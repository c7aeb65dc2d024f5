package com.fenretia.wallet.prepaid.ui.address.delivery.old;

public interface OldDeliveryAddressActivityInjector {
    /**
     * inject() casts the object from generatedComponent() to this type, and a wrong type throws
     * ClassCastException.
     */
    void injectActivity(PrepaidCardDeliveryAddressActivity activity);
}
