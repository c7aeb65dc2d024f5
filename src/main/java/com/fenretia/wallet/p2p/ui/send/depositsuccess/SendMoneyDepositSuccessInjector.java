/*
 * Component contract that fills in a SendMoneyDepositSuccessActivity's injected members.
 */
package com.fenretia.wallet.p2p.ui.send.depositsuccess;

public interface SendMoneyDepositSuccessInjector {
  void injectDepositSuccessActivity(SendMoneyDepositSuccessActivity activity);
}
