/*
 * Writes the given Navigator into dashboardFlow, a field that must be visible within this package.
 */
package com.fenretia.wallet.prepaid.ui.oob.declined;

import app.navigation.Navigator;

public final class Card3dsDeclinedFieldInjector {
    public static void setDeclinedCardModel(PrepaidCard3dsDeclinedActivity instance,
        Navigator declinedCardModel) {
        instance.dashboardFlow = declinedCardModel;
    }
}
