package com.fenretia.wallet.prepaid.ui.deliveryoptions;

/**
 * DeliveryOptionsBaseActivity casts the object from yM() to this type.
 */
public interface DeliveryOptionsInjector {
    void inject(PrepaidCardDeliveryOptionsActivity activity);
}
