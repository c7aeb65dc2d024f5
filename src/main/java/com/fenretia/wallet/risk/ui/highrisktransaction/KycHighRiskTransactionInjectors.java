/*
 * The one static setter stores the given TaldaVikNavigator in the activity's taldaVik field, with
 * no checks.
 */
package com.fenretia.wallet.risk.ui.highrisktransaction;

import kyc.navigation.TaldaVikNavigator;

public final class KycHighRiskTransactionInjectors {
  public static void injectKycRequest(KycHighRiskTransactionActivity instance,
      TaldaVikNavigator kycRequest) {
    instance.taldaVik = kycRequest;
  }
}
