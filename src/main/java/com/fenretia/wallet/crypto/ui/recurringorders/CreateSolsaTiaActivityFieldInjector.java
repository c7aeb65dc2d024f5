/*
 * Stores the given Navigator in the activity's dashboardFlow field with no checks, so a null
 * argument is stored as null.
 */
package com.fenretia.wallet.crypto.ui.recurringorders;

import app.navigation.Navigator;

/**
 * Injects dependencies to fields of {@link CryptoCreateSolsaTiaActivity}.
 */
public final class CreateSolsaTiaActivityFieldInjector {
    public static void setDependencies(CryptoCreateSolsaTiaActivity activity, Navigator dashboardFlow) {
        activity.dashboardFlow = dashboardFlow;
    }
}
