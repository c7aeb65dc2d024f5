/*
 * The component implements this contract so the base class can inject a WithdrawOptionsFragment.
 */
package com.fenretia.wallet.withdraw.ui.options;

public interface WithdrawOptionsFragmentInjector {
    void injectWithdrawOptionsFragment(WithdrawOptionsFragment withdrawOptionsFragment);
}
