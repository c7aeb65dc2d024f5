package com.fenretia.wallet.prepaid.ui.lost;

/**
 * LostBaseActivity casts the object from generatedComponent() to this type.
 */
public interface LostInjector {
    void inject(PrepaidCardReplaceLostActivity activity);
}
