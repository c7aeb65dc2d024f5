/*
 * Static setters that write a HelpCenterLauncher into helpInLiteOnboardingRouter and a
 * ContractFactory into searchFlow on a MobileVerificationActivity, assigning each field directly
 * with no null check.
 */
package com.fenretia.wallet.activation.ui.mobileverification;

import helpcenter.HelpCenterLauncher;

import app.contracts.ContractFactory;

public final class MobileVerificationMembersInjector {
  public static void injectHelpCenterLauncher(MobileVerificationActivity instance,
      HelpCenterLauncher helpCenterLauncher) {
    instance.helpInLiteOnboardingRouter = helpCenterLauncher;
  }

  public static void injectContractFactory(MobileVerificationActivity instance,
      ContractFactory contractFactory) {
    instance.searchFlow = contractFactory;
  }
}
