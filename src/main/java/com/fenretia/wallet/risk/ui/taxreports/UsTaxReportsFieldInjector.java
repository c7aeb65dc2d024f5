/*
 * Static helpers that set fields on a UsTaxReportsActivity: the ComplianceRepository goes into
 * itemSelectorFlow and the WebNavigator into webViewFlow. Each call overwrites any earlier value
 * in that field.
 */
package com.fenretia.wallet.risk.ui.taxreports;

import navigation.ComplianceRepository;
import welsavik.WebNavigator;

public final class UsTaxReportsFieldInjector {

  public static void injectComplianceRepository(UsTaxReportsActivity instance, ComplianceRepository complianceRepository) {
    instance.itemSelectorFlow = complianceRepository;
  }

  public static void injectWebNavigator(UsTaxReportsActivity instance, WebNavigator webNavigator) {
    instance.webViewFlow = webNavigator;
  }
}
