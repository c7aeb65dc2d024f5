package com.fenretia.wallet.risk.ui.uslimits.bankaccount;

/**
 * The object from yM() is cast to this type before injecting.
 */
public interface VerifyBankAccountListInjector {

  void inject(VerifyBankAccountListActivity activity);

}
