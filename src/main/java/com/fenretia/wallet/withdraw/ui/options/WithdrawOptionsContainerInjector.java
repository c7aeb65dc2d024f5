/*
 * Declares how the component injects a WithdrawOptionsContainerActivity for the base class.
 */
package com.fenretia.wallet.withdraw.ui.options;

public interface WithdrawOptionsContainerInjector {
    void injectWithdrawOptionsContainerActivity(WithdrawOptionsContainerActivity withdrawOptionsContainerActivity);
}
