/*
 * Declares the single call that fills an UploadSsnCardActivity's injected fields.
 */
package com.fenretia.wallet.risk.ui.kyc.ssc;

public interface UploadSsnCardActivityInjector {
    public abstract void injectUploadSsnCardActivity(UploadSsnCardActivity activity);
}
