/*
 * Static setters that each store one injected dependency directly in a field of a
 * SendMoneyAmountActivity, so those fields must be reachable from this package.
 */
package com.fenretia.wallet.p2p.ui.send.amount;

import navigation.ComplianceRepository;
import app.navigation.Navigator;
import sendmoney.SendMoneyNavigator;

public final class SendMoneyAmountInjections {
  public static void injectNavigator(
      final SendMoneyAmountActivity component, final Navigator navigator) {
    component.dashboardFlow = navigator;
  }

  public static void injectComplianceRepository(
      final SendMoneyAmountActivity component, final ComplianceRepository complianceRepository) {
    // The ComplianceRepository is kept in the field named itemSelectorFlow.
    component.itemSelectorFlow = complianceRepository;
  }

  public static void injectSendMoneyNavigator(
      final SendMoneyAmountActivity component, final SendMoneyNavigator sendMoneyNavigator) {
    component.sendMoneyFlow = sendMoneyNavigator;
  }
}
