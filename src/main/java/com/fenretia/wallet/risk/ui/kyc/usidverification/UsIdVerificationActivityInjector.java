/*
 * Declares the single call that fills a UsIdVerificationActivity's injected fields.
 */
package com.fenretia.wallet.risk.ui.kyc.usidverification;

public interface UsIdVerificationActivityInjector {
    public abstract void injectUsIdVerificationActivity(UsIdVerificationActivity activity);
}
