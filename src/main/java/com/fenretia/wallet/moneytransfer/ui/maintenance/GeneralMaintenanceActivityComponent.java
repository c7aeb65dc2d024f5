package com.fenretia.wallet.moneytransfer.ui.maintenance;

/**
 * inject() casts generatedComponent() to this; a mismatched object throws ClassCastException there.
 */
public interface GeneralMaintenanceActivityComponent {
    void injectGeneralMaintenanceActivity(MoneyTransferGeneralMaintenanceActivity moneyTransferGeneralMaintenanceActivity);
}
