/*
 * Stores a given MoneyTransferLauncher into the flow field of a MoneyTransferAddCardFragment; the
 * static method keeps no state and returns nothing.
 */
package moneytransfer.inject;

import com.fenretia.wallet.moneytransfer.ui.instruments.add.MoneyTransferAddCardFragment;

import navigation.MoneyTransferLauncher;

public final class MoneyTransferAddCardFieldInjector {
    public static void injectField(MoneyTransferAddCardFragment instance,
        MoneyTransferLauncher flow) {
        instance.flow = flow;
    }
}
