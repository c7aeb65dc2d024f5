/*
 * Static setters that each write one navigator dependency into the matching field of a
 * MoneyTransferActivity: TaldaVikNavigator, DeepLinkNavigator, EmailNavigator and
 * KycResultNavigator. Each setter assigns its field directly with no checks, so a null argument is
 * stored as null.
 */
package com.fenretia.wallet.moneytransfer.ui.webview;

import app.auth.DeepLinkNavigator;
import app.navigation.EmailNavigator;
import kyc.navigation.TaldaVikNavigator;
import kyc.navigation.KycResultNavigator;

public final class MoneyTransferActivityFields {
  public static void setPrimaryHandler(MoneyTransferActivity instance,
      TaldaVikNavigator primaryHandler) {
    instance.primaryHandler = primaryHandler;
  }

  public static void setSecondaryHandler(MoneyTransferActivity instance,
      DeepLinkNavigator secondaryHandler) {
    instance.secondaryHandler = secondaryHandler;
  }

  public static void setTertiaryHandler(MoneyTransferActivity instance,
      EmailNavigator tertiaryHandler) {
    instance.tertiaryHandler = tertiaryHandler;
  }

  public static void setOptionsHandler(MoneyTransferActivity instance,
      KycResultNavigator optionsHandler) {
    instance.optionsHandler = optionsHandler;
  }
}
