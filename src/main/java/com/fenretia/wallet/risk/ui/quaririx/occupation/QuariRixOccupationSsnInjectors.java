/*
 * Each static setter assigns one navigator to a QuariRixOccupationSsnActivity field, with no
 * checks. injectOccupationRequest writes taldaVik, injectOccupationSession writes loginFlow, and
 * injectQuaririxRequestField writes usVerificationFlow.
 */
package com.fenretia.wallet.risk.ui.quaririx.occupation;

import kyc.navigation.TaldaVikNavigator;

import app.auth.DeepLinkNavigator;

import kyc.navigation.KycResultNavigator;

/**
 * Each setter writes one activity field directly, with no checks. injectOccupationSession sets
 * deeplinkNavigator and injectQuaririxRequestField sets quaririxRequestField.
 */
public final class QuariRixOccupationSsnInjectors {
  public static void injectOccupationRequest(QuariRixOccupationSsnActivity instance,
      TaldaVikNavigator occupationRequest) {
    instance.taldaVik = occupationRequest;
  }

  public static void injectOccupationSession(QuariRixOccupationSsnActivity instance,
      DeepLinkNavigator deeplinkNavigator) {
    // The DeepLinkNavigator argument is stored in loginFlow.
    instance.loginFlow = deeplinkNavigator;
  }

  public static void injectQuaririxRequestField(QuariRixOccupationSsnActivity instance,
      KycResultNavigator quaririxRequestField) {
    // QuariRixStartInjectors stores the same KycResultNavigator type in the start activity's
    // usVerificationFlow field.
    instance.usVerificationFlow = quaririxRequestField;
  }
}
