/*
 * Static setters that assign a Navigator and a DeepLinkNavigator to fields of
 * PrepaidCardChallengeActivity during member injection.
 */
package com.fenretia.wallet.prepaid.ui.accountpin.challenge;

import app.auth.DeepLinkNavigator;
import app.navigation.Navigator;

/**
 * Members injection for: {@link PrepaidCardChallengeActivity}
 */
public final class PrepaidChallengeFieldInjector {
  /**
   * Writes the Navigator straight into dashboardFlow, so that field must be visible from this
   * package.
   */
  public static void injectPrepaidCardService(PrepaidCardChallengeActivity object,
      Navigator PrepaidCardService) {
    object.dashboardFlow = PrepaidCardService;
  }

  public static void injectPrepaidChallengeHelper(PrepaidCardChallengeActivity object,
      DeepLinkNavigator PrepaidChallengeHelper) {
    object.loginFlow = PrepaidChallengeHelper;
  }
}
