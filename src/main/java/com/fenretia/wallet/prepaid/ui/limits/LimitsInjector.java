package com.fenretia.wallet.prepaid.ui.limits;

/**
 * LimitsBaseActivity casts the object from generatedComponent() to this type.
 */
public interface LimitsInjector {
    void inject(PrepaidCardLimitsActivity activity);
}
