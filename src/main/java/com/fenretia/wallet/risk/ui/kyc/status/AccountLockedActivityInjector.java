/*
 * Declares the single call that fills an AccountLockedActivity's injected fields.
 */
package com.fenretia.wallet.risk.ui.kyc.status;

public interface AccountLockedActivityInjector {
    public abstract void injectAccountLockedActivity(AccountLockedActivity activity);
}
