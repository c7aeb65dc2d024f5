package com.fenretia.wallet.risk.ui.bav.saltedge;

import app.withdraw.api.WithdrawFlow;

/**
 * Writes the field directly, so errorMapper must stay visible within this package.
 */
public final class SaltEdgeActivityInjection {
    /**
     * Injects the {@code errorMapper} dependency.
     *
     * @param activity the activity that requests injection.
     * @param errorMapper an injected dependency.
     */
    public static void injectDependency(SaltEdgeActivity activity, WithdrawFlow errorMapper) {
        activity.withdrawFlow = errorMapper;
    }
}
