/*
 * A static setter writes the ThreeDsChallengeLauncher straight into the activity's threeDsFlow
 * field.
 */
package com.fenretia.wallet.deposit.ui.threeds;

import threeds.ThreeDsChallengeLauncher;

public final class Deposit3dsFieldInjector {
    public static void injectDependency(Deposit3dsActivity target, ThreeDsChallengeLauncher challengeLauncher) {
        target.threeDsFlow = challengeLauncher;
    }
}
