/*
 * The component implements this contract so the base class can inject a
 * SelectProcessingTimesActivity.
 */
package com.fenretia.wallet.withdraw.ui.selectprocessingtime;

public interface SelectProcessingTimesActivityInjector {
    void injectSelectProcessingTimesActivity(SelectProcessingTimesActivity selectProcessingTimesActivity);
}
