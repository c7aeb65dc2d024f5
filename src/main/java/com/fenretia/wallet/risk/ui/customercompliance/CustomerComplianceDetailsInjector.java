package com.fenretia.wallet.risk.ui.customercompliance;

/**
 * yM() must return an implementation of this. Each activity instance calls it once.
 */
public interface CustomerComplianceDetailsInjector {
  void injectCustomerComplianceDetails(CustomerComplianceDetailsActivity customerComplianceDetailsActivity);
}
