package com.fenretia.wallet.crypto.ui.withdraw.amount;

public interface CryptoBalanceWithdrawAmountActivityInjector {
    /**
     * generatedComponent() must return an implementation, or injectActivity throws ClassCastException.
     */
    void injectAmountActivity(CryptoBalanceWithdrawAmountActivity activity);
}
