package com.fenretia.wallet.deposit.ui;

/**
 * HiltDepositActivity.inject() casts the generatedComponent() result to this type.
 */
public interface DepositActivityInjector {
  void injectDepositActivity(DepositActivity depositActivity);
}
