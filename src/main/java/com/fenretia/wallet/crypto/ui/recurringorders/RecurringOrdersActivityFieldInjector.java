/*
 * Stores the given TaldaVikNavigator in the activity's taldaVik field with no checks, so a null
 * argument is stored as null.
 */
package com.fenretia.wallet.crypto.ui.recurringorders;

import kyc.navigation.TaldaVikNavigator;

/**
 * Injects dependencies to fields of {@link CryptoRecurringOrdersActivity}.
 */
public final class RecurringOrdersActivityFieldInjector {
    public static void setDependencies(CryptoRecurringOrdersActivity activity, TaldaVikNavigator taldaVik) {
        activity.taldaVik = taldaVik;
    }
}
