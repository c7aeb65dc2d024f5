/*
 * Stores the given WebNavigator in the activity's webViewFlow field, with no null check.
 */
package com.fenretia.wallet.risk.ui.kyc.id;

import welsavik.WebNavigator;

public final class BiometricConsentInfoFieldSetter {
   public static void setBiometricConsentInfoField(BiometricConsentInfoActivity activity, WebNavigator webNavigator) {
      activity.webViewFlow = webNavigator;
   }
}
