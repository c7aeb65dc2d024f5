/*
 * Holds one static setter that stores the injected UserProfileFlow in the fragment's
 * userProfileFlow field.
 */
package com.fenretia.wallet.crypto.ui.dashboard;

import navigation.UserProfileFlow;

public final class CryptoDashboardFragmentMembersInjector {

  public static void injectViewModel(CryptoDashboardFragment instance, UserProfileFlow userProfileFlow) {
    instance.userProfileFlow = userProfileFlow;
  }
}
