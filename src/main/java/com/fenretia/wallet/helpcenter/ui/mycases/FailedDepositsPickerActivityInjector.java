package com.fenretia.wallet.helpcenter.ui.mycases;

/**
 * Cast target for generatedComponent() in HiltFailedDepositsPickerActivity.injectOnce.
 */
public interface FailedDepositsPickerActivityInjector {
    void injectActivity(FailedDepositsPickerActivity failedDepositsPickerActivity);
}
