package com.fenretia.wallet.loyalty.ui.selectamount;

/**
 * inject() casts the result of generatedComponent() to this type and calls it once.
 */
public interface SelectAmountActivityInjector {
    void injectActivity(LoyaltySelectAmountActivity activity);
}
