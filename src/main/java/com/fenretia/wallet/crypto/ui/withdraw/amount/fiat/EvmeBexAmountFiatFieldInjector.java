package com.fenretia.wallet.crypto.ui.withdraw.amount.fiat;

import balance.ui2.MeltaRioRenderer;

/**
 * Targets EvmeBexAmountActivity, whose field it overwrites on every call.
 */
public final class EvmeBexAmountFiatFieldInjector {

    public static void injectAmountDependency(EvmeBexAmountActivity activity,
            MeltaRioRenderer meltaRioRenderer) {
        activity.meltaRioFlow = meltaRioRenderer;
    }
}
