package com.fenretia.wallet.prepaid.ui.oob.declined;

/**
 * inject() casts generatedComponent() to this type, so that object must implement it.
 */
public interface Card3dsDeclinedActivityInjector {
    void injectDeclinedActivity(PrepaidCard3dsDeclinedActivity activity);
}
