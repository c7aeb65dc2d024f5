package com.fenretia.wallet.loyalty.ui.unlock;

/**
 * The object from yM() must implement this, or the cast in inject() throws.
 */
public interface UnlockPromotionInjector {
    void injectActivity(UnlockPromotionActivity activity);
}
