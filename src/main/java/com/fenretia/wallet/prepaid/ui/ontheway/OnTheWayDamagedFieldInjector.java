/*
 * Writes the given HelpNavigator into helpCenterFlow, a field that must be visible within this
 * package.
 */
package com.fenretia.wallet.prepaid.ui.ontheway;

import app.help.navigation.HelpNavigator;

public final class OnTheWayDamagedFieldInjector {
    public static void setDamagedCardModel(PrepaidCardIsOnTheWayDamagedActivity instance,
        HelpNavigator damagedCardModel) {
        instance.helpCenterFlow = damagedCardModel;
    }
}
