package app.deposit;

import kyc.navigation.KycResultNavigator;

import app.deposit3.DepositLauncher;

import com.fenretia.wallet.deposit.ui.amount.DepositAmountFragment;

public final class DepositAmountFragmentFieldInjector {
    /**
     * Assigns the field directly, so depositFlow must stay visible outside its package.
     */
    public static void injectPresenter(DepositAmountFragment instance, DepositLauncher presenter) {
        instance.depositFlow = presenter;
    }

    /**
     * Overwrites any navigator already set; no null check.
     */
    public static void injectNavigator(DepositAmountFragment instance, KycResultNavigator navigator) {
        instance.usVerificationFlow = navigator;
    }
}
