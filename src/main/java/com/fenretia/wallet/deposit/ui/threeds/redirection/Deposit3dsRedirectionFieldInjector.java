package com.fenretia.wallet.deposit.ui.threeds.redirection;

import threeds.ThreeDsChallengeLauncher;

/**
 * Writes threeDsFlow directly, so that field must stay visible in this package.
 */
public final class Deposit3dsRedirectionFieldInjector {
    public static void injectDependency(Deposit3dsRedirectionActivity target, ThreeDsChallengeLauncher challengeLauncher) {
        target.threeDsFlow = challengeLauncher;
    }
}
