/*
 * Sets transferFlow on the given activity by direct field assignment, so that field must stay
 * visible within this package.
 */
package com.fenretia.wallet.moneytransfer.ui.maintenance;

import sendmoney.ActivityLauncher;

public final class MaintenanceActivityInjector {

    public static void injectDependency(MoneyTransferGeneralMaintenanceActivity activity, ActivityLauncher transferFlow) {
        activity.transferFlow = transferFlow;
    }

}
