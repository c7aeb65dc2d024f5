/*
 * Declares the single call that fills a KycInReviewActivity's injected fields.
 */
package com.fenretia.wallet.risk.ui.kyc.status;

public interface KycInReviewActivityInjector {
    public abstract void injectKycInReviewActivity(KycInReviewActivity activity);
}
