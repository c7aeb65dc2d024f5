package com.fenretia.wallet.moneytransfer.ui.bankdeposit;

/**
 * injectOnce casts the object from generatedComponent() to this type, so it must implement it.
 */
public interface BankDepositOnboardingActivityComponent {

  void injectBankDepositOnboardingActivity(MoneyTransferBankDepositOnboardingActivity activity);

}
