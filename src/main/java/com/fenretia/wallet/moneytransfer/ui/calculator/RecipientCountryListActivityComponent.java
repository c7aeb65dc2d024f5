package com.fenretia.wallet.moneytransfer.ui.calculator;

/**
 * injectOnce casts the object from generatedComponent() to this type, so it must implement it.
 */
public interface RecipientCountryListActivityComponent {

    void injectRecipientCountryListActivity(MoneyTransferRecipientCountryListActivity activity);

}
