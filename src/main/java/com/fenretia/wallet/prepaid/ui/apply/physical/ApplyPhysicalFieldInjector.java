package com.fenretia.wallet.prepaid.ui.apply.physical;

import welsavik.WebNavigator;

public final class ApplyPhysicalFieldInjector {
   /**
    * Writes the package-private field directly and stores a null webNavigator unchanged.
    */
   public static void setDependency(PrepaidCardApplyPhysicalActivity activity, WebNavigator webNavigator) {
      activity.webViewFlow = webNavigator;
   }
}
