package com.fenretia.wallet.prepaid.ui.oob.verification;

/**
 * inject() casts generatedComponent() to this type, so that object must implement it.
 */
public interface Card3dsVerificationActivityInjector {
    void injectVerificationActivity(PrepaidCard3dsVerificationActivity activity);
}
