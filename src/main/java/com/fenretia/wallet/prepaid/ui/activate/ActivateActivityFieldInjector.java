package com.fenretia.wallet.prepaid.ui.activate;

import app.navigation.Navigator;

public final class ActivateActivityFieldInjector {
   /**
    * Writes the package-private field directly and stores a null navigator unchanged.
    */
   public static void setDependency(PrepaidCardActivateActivity activity, Navigator navigator) {
      activity.dashboardFlow = navigator;
   }
}
