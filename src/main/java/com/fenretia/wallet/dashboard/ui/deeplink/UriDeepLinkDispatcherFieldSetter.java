/*
 * Static helpers that write a DeepLinkNavigator into the activity's loginFlow field and a
 * DeepLinkLauncher into its postLoginFlow field.
 */
package com.fenretia.wallet.dashboard.ui.deeplink;

import app.auth.DeepLinkNavigator;
import app.navigation.DeepLinkLauncher;

public final class UriDeepLinkDispatcherFieldSetter {
  public static void setStateHolder(UriDeepLinkDispatcherActivity instance,
      DeepLinkNavigator stateHolder) {
    instance.loginFlow = stateHolder;
  }

  public static void setNavigator(UriDeepLinkDispatcherActivity instance,
      DeepLinkLauncher navigator) {
    instance.postLoginFlow = navigator;
  }
}
