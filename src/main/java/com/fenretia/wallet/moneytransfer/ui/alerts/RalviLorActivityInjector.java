package com.fenretia.wallet.moneytransfer.ui.alerts;

import ralvilor.RateAlertFragmentFactory;

public final class RalviLorActivityInjector {
    /**
     * Assigns the field directly, so ralviLorFlow must stay visible within this package.
     */
    public static void injectCollaborator(MoneyTransferRalviLorActivity target, RateAlertFragmentFactory rateAlertFragmentFactory) {
        target.ralviLorFlow = rateAlertFragmentFactory;
    }
}
