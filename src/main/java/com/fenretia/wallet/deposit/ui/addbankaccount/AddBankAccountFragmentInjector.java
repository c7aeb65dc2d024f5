package com.fenretia.wallet.deposit.ui.addbankaccount;

/**
 * HiltAddBankAccountFragment.inject() casts the yM() result to this type.
 */
public interface AddBankAccountFragmentInjector {
  void injectAddBankAccountFragment(AddBankAccountFragment addBankAccountFragment);
}
