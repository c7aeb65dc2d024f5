package com.fenretia.wallet.risk.ui.bav;

import app.withdraw.api.WithdrawFlow;

import app.ixrerex.IxrerexSdkLauncher;

/**
 * Static setters write straight into activity fields, so ixrerexSdkLauncher and errorMapper must
 * stay non-private and in this package.
 */
public final class BankAccountVerificationActivityInjection {
    /**
     * Injects the {@code ixrerexSdkLauncher} dependency.
     *
     * @param activity the activity that requests injection.
     * @param first an injected dependency.
     */
    public static void injectFirstDependency(
            BankAccountVerificationActivity activity, IxrerexSdkLauncher first) {
        // Stored as given, with no null check.
        activity.ixrerexFlow = first;
    }

    /**
     * Injects the {@code errorMapper} dependency.
     *
     * @param activity the activity that requests injection.
     * @param errorMapper an injected dependency.
     */
    public static void injectSecondDependency(
            BankAccountVerificationActivity activity, WithdrawFlow errorMapper) {
        activity.withdrawFlow = errorMapper;
    }
}
