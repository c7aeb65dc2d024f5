package com.fenretia.wallet.deposit.ui.addbankaccount;

/**
 * HiltAddBankAccountFragment.inject() casts the generatedComponent() result to this type.
 */
public interface AddBankAccountFragmentInjector {
  void injectAddBankAccountFragment(AddBankAccountFragment addBankAccountFragment);
}
