package com.fenretia.wallet.prepaid.ui.ontheway;

/**
 * inject() casts generatedComponent() to this type, so that object must implement it.
 */
public interface OnTheWayDamagedActivityInjector {
    void injectDamagedActivity(PrepaidCardIsOnTheWayDamagedActivity activity);
}
