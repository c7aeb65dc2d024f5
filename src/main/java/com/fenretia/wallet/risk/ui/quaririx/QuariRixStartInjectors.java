package com.fenretia.wallet.risk.ui.quaririx;

import kyc.navigation.KycResultNavigator;

public final class QuariRixStartInjectors {
  /**
   * Writes quaririxRequest directly. A null argument is stored unchanged.
   */
  public static void injectQuaririxRequest(QuariRixStartActivity instance,
      KycResultNavigator quaririxRequest) {
    instance.usVerificationFlow = quaririxRequest;
  }
}
