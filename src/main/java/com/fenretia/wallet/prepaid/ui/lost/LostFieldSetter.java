/*
 * Static setter that stores a Navigator into the dashboardFlow field of
 * PrepaidCardReplaceLostActivity.
 */
package com.fenretia.wallet.prepaid.ui.lost;

import app.navigation.Navigator;

public final class LostFieldSetter {
    public static void injectPresenter(PrepaidCardReplaceLostActivity instance, Navigator presenter) {
        instance.dashboardFlow = presenter;
    }
}
