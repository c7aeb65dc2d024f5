package com.fenretia.wallet.risk.ui.uslimits.bankaccount;

/**
 * The object from generatedComponent() is cast to this type before injecting.
 */
public interface VerifyBankAccountListInjector {

  void inject(VerifyBankAccountListActivity activity);

}
