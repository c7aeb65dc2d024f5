/*
 * One static setter that writes an EmailNavigator straight into the restartAppFlow field of a
 * ScaSecureYourAccountActivity, with no null check.
 */
package com.fenretia.wallet.activation.ui.sca;

import app.navigation.EmailNavigator;

public final class ScaSecureYourAccountMembersInjector {
  public static void injectEmailNavigator(ScaSecureYourAccountActivity instance,
      EmailNavigator emailNavigator) {
    instance.restartAppFlow = emailNavigator;
  }
}
