package com.fenretia.wallet.prepaid.ui.oob.accepted;

/**
 * inject() casts generatedComponent() to this type, so that object must implement it.
 */
public interface Card3dsAcceptedActivityInjector {
    void injectAcceptedActivity(PrepaidCard3dsAcceptedActivity activity);
}
