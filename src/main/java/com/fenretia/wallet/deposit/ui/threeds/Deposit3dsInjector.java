/*
 * Declares inject for Deposit3dsActivity. Deposit3dsBaseActivity casts its generated component to
 * this type.
 */
package com.fenretia.wallet.deposit.ui.threeds;

public interface Deposit3dsInjector {
    void inject(Deposit3dsActivity deposit3dsActivity);
}
