package com.fenretia.wallet.prepaid.ui.activate;

public interface ActivateActivityInjector {
    /**
     * inject() casts the object from generatedComponent() to this type, and a wrong type throws
     * ClassCastException.
     */
    void injectActivity(PrepaidCardActivateActivity activity);
}
