/*
 * Writes the given Navigator into dashboardFlow, a field that must be visible within this package.
 */
package com.fenretia.wallet.prepaid.ui.oob.accepted;

import app.navigation.Navigator;

public final class Card3dsAcceptedFieldInjector {
    public static void setAcceptedCardModel(PrepaidCard3dsAcceptedActivity instance,
        Navigator acceptedCardModel) {
        instance.dashboardFlow = acceptedCardModel;
    }
}
