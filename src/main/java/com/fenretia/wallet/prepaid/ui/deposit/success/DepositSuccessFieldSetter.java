/*
 * Static setter that stores a Navigator into the navigator field of
 * PrepaidCardDepositSuccessActivity.
 */
package com.fenretia.wallet.prepaid.ui.deposit.success;

import app.navigation.Navigator;

public final class DepositSuccessFieldSetter {
    public static void injectPresenter(PrepaidCardDepositSuccessActivity instance, Navigator presenter) {
        instance.navigator = presenter;
    }
}
