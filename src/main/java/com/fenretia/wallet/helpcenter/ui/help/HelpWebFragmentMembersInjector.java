/*
 * Static setter that stores a WebNavigator in a HelpWebFragment's webViewFlow field.
 */
package com.fenretia.wallet.helpcenter.ui.help;

import welsavik.WebNavigator;

public final class HelpWebFragmentMembersInjector {

  public static void injectDependency(HelpWebFragment instance, WebNavigator uriNavigator) {
    instance.webViewFlow = uriNavigator;
  }
}
