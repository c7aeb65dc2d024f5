package com.fenretia.wallet.risk.ui.highrisktransaction;

/**
 * generatedComponent() must return an implementation of this. Each activity instance calls it once.
 */
public interface KycHighRiskTransactionInjector {
  void injectKycHighRiskTransaction(KycHighRiskTransactionActivity kycHighRiskTransactionActivity);
}
