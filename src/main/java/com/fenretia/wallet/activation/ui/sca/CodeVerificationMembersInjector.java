/*
 * One static setter that writes a HelpCenterLauncher straight into the helpInLiteOnboardingRouter
 * field of a CodeVerificationActivity, with no null check.
 */
package com.fenretia.wallet.activation.ui.sca;

import helpcenter.HelpCenterLauncher;

public final class CodeVerificationMembersInjector {
  public static void injectHelpCenterLauncher(CodeVerificationActivity instance,
      HelpCenterLauncher helpCenterLauncher) {
    instance.helpInLiteOnboardingRouter = helpCenterLauncher;
  }
}
