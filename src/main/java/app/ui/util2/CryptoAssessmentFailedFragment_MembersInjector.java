/*
 * Stores the given Navigator in the fragment's dashboardFlow field, with no null check.
 */
package app.ui.util2;

import com.fenretia.wallet.crypto.ui.regulatory.util.CryptoAssessmentFailedFragment;

import app.navigation.Navigator;

public final class CryptoAssessmentFailedFragment_MembersInjector {
  public static void injectDependency(CryptoAssessmentFailedFragment instance, Navigator dependency) {
    instance.dashboardFlow = dependency;
  }
}
