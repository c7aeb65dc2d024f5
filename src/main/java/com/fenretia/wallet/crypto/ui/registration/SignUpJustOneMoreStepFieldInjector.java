/*
 * Copies the supplied Navigator into the activity's dashboardFlow field, with no null check.
 */
package com.fenretia.wallet.crypto.ui.registration;

import app.navigation.Navigator;

public final class SignUpJustOneMoreStepFieldInjector {
    public static void injectDependency(
            SignUpJustOneMoreStepActivity target, Navigator dashboardFlow) {
        target.dashboardFlow = dashboardFlow;
    }
}
