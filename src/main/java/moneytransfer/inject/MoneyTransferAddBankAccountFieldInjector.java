/*
 * Static helpers that each store one dependency into a MoneyTransferAddBankAccountFragment field:
 * ContractFactory into searchFlow, WebNavigator into webViewFlow, WithdrawFlow into withdrawFlow.
 */
package moneytransfer.inject;

import com.fenretia.wallet.moneytransfer.ui.instruments.add.MoneyTransferAddBankAccountFragment;

import app.contracts.ContractFactory;
import app.withdraw.api.WithdrawFlow;
import welsavik.WebNavigator;

public final class MoneyTransferAddBankAccountFieldInjector {
    /**
     * No state is shared between the methods, so their call order does not matter; a repeat call
     * overwrites the field.
     */
    public static void injectFirstField(MoneyTransferAddBankAccountFragment instance,
        ContractFactory searchFlow) {
        instance.searchFlow = searchFlow;
    }

    public static void injectSecondField(MoneyTransferAddBankAccountFragment instance,
        WebNavigator webViewFlow) {
        instance.webViewFlow = webViewFlow;
    }

    public static void injectThirdField(MoneyTransferAddBankAccountFragment instance,
        WithdrawFlow withdrawFlow) {
        instance.withdrawFlow = withdrawFlow;
    }
}
