package com.fenretia.wallet.crypto.ui.withdraw.amount;

public interface CryptoBalanceWithdrawAmountActivityInjector {
    /**
     * yM() must return an implementation, or injectActivity throws ClassCastException.
     */
    void injectAmountActivity(CryptoBalanceWithdrawAmountActivity activity);
}
