package com.fenretia.wallet.prepaid.ui.apply.physical;

public interface ApplyPhysicalActivityInjector {
    /**
     * inject() casts the object from generatedComponent() to this type, so that object must implement it.
     */
    void injectActivity(PrepaidCardApplyPhysicalActivity activity);
}
