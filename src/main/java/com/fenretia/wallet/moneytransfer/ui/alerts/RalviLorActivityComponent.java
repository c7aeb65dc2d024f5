package com.fenretia.wallet.moneytransfer.ui.alerts;

/**
 * injectOnce casts the object from generatedComponent() to this type, so it must implement it.
 */
public interface RalviLorActivityComponent {

    void injectRalviLorActivity(MoneyTransferRalviLorActivity activity);

}
