/*
 * Single static setter that stores a DeepLinkNavigator in the loginFlow field of
 * ComplianceDetailsRestrictionActivity.
 */
package com.fenretia.wallet.risk.ui.kyc.restrictions;

import app.auth.DeepLinkNavigator;

public final class ComplianceDetailsRestrictionFieldInjector {
   public static void injectViewModelFactory(ComplianceDetailsRestrictionActivity instance, DeepLinkNavigator viewModelFactory) {
      instance.loginFlow = viewModelFactory;
   }
}
