/*
 * Stores the injected Navigator in IncreaseLimitActivity's dashboardFlow field; setLimitDependency
 * does nothing else and performs no null check.
 */
package com.fenretia.wallet.deposit.ui.increaselimit;

import app.navigation.Navigator;

/**
 * Assigns injected members of IncreaseLimitActivity.
 */
public final class IncreaseLimitActivityHelper {
    public static void setLimitDependency(
            IncreaseLimitActivity activity,
            Navigator navigator) {
        activity.dashboardFlow = navigator;
    }
}
