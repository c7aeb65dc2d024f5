/*
 * The component implements this contract so the base class can inject a WithdrawOptionActivity.
 */
package com.fenretia.wallet.withdraw.ui.option;

public interface WithdrawOptionActivityInjector {
    void injectWithdrawOptionActivity(WithdrawOptionActivity withdrawOptionActivity);
}
