/*
 * A single static setter that writes the given WithdrawFlow into the target activity's
 * withdrawFlow field, storing null as it is.
 */
package com.fenretia.wallet.withdraw.ui.addcard;

import app.withdraw.api.WithdrawFlow;

public final class WithdrawAddCardFieldInjector {
    public static void injectPresenter(WithdrawAddCardActivity target, WithdrawFlow presenter) {
        target.withdrawFlow = presenter;
    }
}
