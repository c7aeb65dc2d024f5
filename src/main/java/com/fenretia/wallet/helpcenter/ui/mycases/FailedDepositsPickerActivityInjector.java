package com.fenretia.wallet.helpcenter.ui.mycases;

/**
 * Cast target for yM() in HiltFailedDepositsPickerActivity.injectOnce.
 */
public interface FailedDepositsPickerActivityInjector {
    void injectActivity(FailedDepositsPickerActivity failedDepositsPickerActivity);
}
