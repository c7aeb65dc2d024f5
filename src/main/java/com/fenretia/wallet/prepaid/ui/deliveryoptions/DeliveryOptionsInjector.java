package com.fenretia.wallet.prepaid.ui.deliveryoptions;

/**
 * DeliveryOptionsBaseActivity casts the object from generatedComponent() to this type.
 */
public interface DeliveryOptionsInjector {
    void inject(PrepaidCardDeliveryOptionsActivity activity);
}
