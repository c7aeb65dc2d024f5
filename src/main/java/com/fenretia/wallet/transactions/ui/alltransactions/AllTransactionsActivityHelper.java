/*
 * Stores a MoneyTransferLauncher into an AllTransactionsActivity's moneyTransferFlow field.
 */
package com.fenretia.wallet.transactions.ui.alltransactions;

import navigation.MoneyTransferLauncher;

public final class AllTransactionsActivityHelper {
    public static void injectPresenter(AllTransactionsActivity instance,
            MoneyTransferLauncher pPresenter) {
        // Replaces any earlier value; null is stored as given.
        instance.moneyTransferFlow = pPresenter;
    }
}
