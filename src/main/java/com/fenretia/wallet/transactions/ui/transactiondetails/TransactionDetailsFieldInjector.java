/*
 * Static setters that each store one dependency in a package-visible field of
 * TransactionDetailsActivity, with no null check.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails;

import kyc.navigation.TaldaVikNavigator;

import app.deposit3.DepositLauncher;

import navigation.ComplianceRepository;

import sendmoney.SendMoneyNavigator;

public final class TransactionDetailsFieldInjector {
  public static void injectDepositLauncher(TransactionDetailsActivity target, DepositLauncher depositLauncher) {
    target.depositFlow = depositLauncher;
  }

  public static void injectComplianceRepository(TransactionDetailsActivity target, ComplianceRepository complianceRepository) {
    // The field names do not follow the parameter types, so match on this mapping when renaming:
    // ComplianceRepository goes into itemSelectorFlow, and DepositLauncher goes into depositFlow.
    target.itemSelectorFlow = complianceRepository;
  }

  public static void injectTaldaVikNavigator(TransactionDetailsActivity target, TaldaVikNavigator taldaVikNavigator) {
    target.taldaVik = taldaVikNavigator;
  }

  public static void injectSendMoneyNavigator(TransactionDetailsActivity target, SendMoneyNavigator sendMoneyNavigator) {
    target.sendMoneyFlow = sendMoneyNavigator;
  }
}
