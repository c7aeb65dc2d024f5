/*
 * Static setters that store a Navigator, a SignUpLauncherFactory and a DeepLinkNavigator in the
 * matching fields of a ZendaRixStatusActivity. Each call replaces the previous value and needs the
 * field visible in this package.
 */
package com.fenretia.wallet.zendarix.ui.status;

import app.auth.SignUpLauncherFactory;
import app.navigation.DeepLinkNavigator;
import app.navigation.Navigator;

public final class ZendaRixStatusFieldInjector {
   public static void setStatusDependency(ZendaRixStatusActivity activity, Navigator navigator) {
      activity.navigator = navigator;
   }

   public static void setStatusPresenterDependency(ZendaRixStatusActivity activity, SignUpLauncherFactory signUpLauncherFactory) {
      activity.signUpLauncherFactory = signUpLauncherFactory;
   }

   public static void setStatusNavigator(ZendaRixStatusActivity activity, DeepLinkNavigator deepLinkNavigator) {
      activity.deepLinkNavigator = deepLinkNavigator;
   }
}
