/*
 * Static setters storing a Navigator in dashboardFlow and a DeepLinkNavigator in deepLinkFlow of a
 * RenneNixAddSuccessActivity, overwriting whatever each field held.
 */
package com.fenretia.wallet.zendarix.ui.status.rennenix;

import app.navigation.DeepLinkNavigator;
import app.navigation.Navigator;

public final class RenneNixAddSuccessFieldInjector {
   public static void setStatusDependency(RenneNixAddSuccessActivity activity, Navigator navigator) {
      activity.dashboardFlow = navigator;
   }

   public static void setStatusNavigator(RenneNixAddSuccessActivity activity, DeepLinkNavigator deepLinkNavigator) {
      activity.deepLinkFlow = deepLinkNavigator;
   }
}
