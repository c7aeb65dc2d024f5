/*
 * Static setters that write a DeepLinkNavigator into loginFlow and a FragmentLauncher into
 * transactionsFlow on an AddressLockedFragment. Each call overwrites the field without any null
 * check.
 */
package com.fenretia.wallet.risk.ui.kyc.restrictions;

import app.auth.DeepLinkNavigator;
import app.transactions.shared.FragmentLauncher;

public final class AddressLockedFragmentFieldInjector {
   public static void injectViewModelFactory(AddressLockedFragment instance, DeepLinkNavigator viewModelFactory) {
      instance.loginFlow = viewModelFactory;
   }

   public static void injectAnalyticsTracker(AddressLockedFragment instance, FragmentLauncher analyticsTracker) {
      instance.transactionsFlow = analyticsTracker;
   }
}
