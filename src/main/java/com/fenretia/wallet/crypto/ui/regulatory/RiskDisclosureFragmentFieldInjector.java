package com.fenretia.wallet.crypto.ui.regulatory;

import welsavik.WebNavigator;

public final class RiskDisclosureFragmentFieldInjector {

  public static void injectPresenter(CryptoRiskDisclosureFragment instance, WebNavigator presenter) {
    // Stores the given WebNavigator in webViewFlow as is; null is not rejected.
    instance.webViewFlow = presenter;
  }

}
