package com.fenretia.wallet.loyalty.ui.unlock;

/**
 * The object from generatedComponent() must implement this, or the cast in inject() throws.
 */
public interface UnlockPromotionInjector {
    void injectActivity(UnlockPromotionActivity activity);
}
