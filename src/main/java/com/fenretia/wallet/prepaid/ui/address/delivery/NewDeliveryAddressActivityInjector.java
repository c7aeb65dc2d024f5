package com.fenretia.wallet.prepaid.ui.address.delivery;

public interface NewDeliveryAddressActivityInjector {
    /**
     * inject() casts the object from generatedComponent() to this type, and a wrong type throws
     * ClassCastException.
     */
    void injectActivity(PrepaidCardNewDeliveryAddressActivity activity);
}
