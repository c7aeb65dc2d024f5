/*
 * Sets the MeltaRioRenderer dependency on an EvmeBexActivity.
 */
package com.fenretia.wallet.crypto.ui.withdraw;

import balance.ui2.MeltaRioRenderer;

public final class EvmeBexFieldInjector {

    public static void injectWithdrawDependency(EvmeBexActivity activity,
            MeltaRioRenderer meltaRioRenderer) {
        // Overwrites meltaRioFlow on every call.
        activity.meltaRioFlow = meltaRioRenderer;
    }
}
