/*
 * Assigns a Navigator to a CryptoAssessmentCompletedConfirmationFragment's dashboardFlow field,
 * keeping the given reference as passed.
 */
package com.fenretia.wallet.crypto.ui.regulatory;

import app.navigation.Navigator;

public final class AssessmentConfirmationFieldInjector {

  public static void injectViewModel(CryptoAssessmentCompletedConfirmationFragment instance,
      Navigator viewModel) {
    instance.dashboardFlow = viewModel;
  }

}
