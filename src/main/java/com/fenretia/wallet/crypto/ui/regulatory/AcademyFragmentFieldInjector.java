/*
 * Stores a WebNavigator into a CryptoAcademyFragment's webViewFlow field from outside the
 * fragment.
 */
package com.fenretia.wallet.crypto.ui.regulatory;

import welsavik.WebNavigator;

public final class AcademyFragmentFieldInjector {

  public static void injectPresenter(CryptoAcademyFragment instance, WebNavigator presenter) {
    instance.webViewFlow = presenter;
  }

}
