/*
 * Each static setter stores one dependency in a field of a CustomerComplianceDetailsActivity, with
 * no checks. injectComplianceDependency writes dashboardFlow, injectComplianceRepository writes
 * itemSelectorFlow, and injectComplianceAnalytics writes searchFlow.
 */
package com.fenretia.wallet.risk.ui.customercompliance;

import app.navigation.Navigator;

import navigation.ComplianceRepository;

import app.contracts.ContractFactory;

public final class CustomerComplianceDetailsInjectors {
  public static void injectComplianceDependency(CustomerComplianceDetailsActivity instance,
      Navigator navigation) {
    // A null navigator is stored as it is.
    instance.dashboardFlow = navigation;
  }

  public static void injectComplianceRepository(CustomerComplianceDetailsActivity instance,
      ComplianceRepository repository) {
    instance.itemSelectorFlow = repository;
  }

  public static void injectComplianceAnalytics(CustomerComplianceDetailsActivity instance,
      ContractFactory contractFactory) {
    instance.searchFlow = contractFactory;
  }
}
