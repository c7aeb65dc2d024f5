/*
 * Declares the single call that fills a VerificationStatusFragment's injected fields.
 */
package com.fenretia.wallet.risk.ui.kyc.status;

public interface VerificationStatusFragmentInjector {
    public abstract void injectVerificationStatusFragment(VerificationStatusFragment fragment);
}
