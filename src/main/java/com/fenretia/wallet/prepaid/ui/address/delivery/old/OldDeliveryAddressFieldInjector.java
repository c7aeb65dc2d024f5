package com.fenretia.wallet.prepaid.ui.address.delivery.old;

import welsavik.WebNavigator;

public final class OldDeliveryAddressFieldInjector {
   /**
    * Writes the package-private field directly and stores a null webNavigator unchanged.
    */
   public static void setDependency(PrepaidCardDeliveryAddressActivity activity, WebNavigator webNavigator) {
      activity.webViewFlow = webNavigator;
   }
}
