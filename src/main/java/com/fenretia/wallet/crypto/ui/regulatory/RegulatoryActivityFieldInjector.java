package com.fenretia.wallet.crypto.ui.regulatory;

import kyc.navigation.TaldaVikNavigator;

public final class RegulatoryActivityFieldInjector {

  public static void injectEvents(CryptoRegulatoryActivity instance, TaldaVikNavigator events) {
    // Stores the given TaldaVikNavigator in events as is; null is not rejected.
    instance.taldaVik = events;
  }

}
