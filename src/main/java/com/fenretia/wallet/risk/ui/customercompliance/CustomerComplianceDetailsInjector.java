package com.fenretia.wallet.risk.ui.customercompliance;

/**
 * generatedComponent() must return an implementation of this. Each activity instance calls it once.
 */
public interface CustomerComplianceDetailsInjector {
  void injectCustomerComplianceDetails(CustomerComplianceDetailsActivity customerComplianceDetailsActivity);
}
