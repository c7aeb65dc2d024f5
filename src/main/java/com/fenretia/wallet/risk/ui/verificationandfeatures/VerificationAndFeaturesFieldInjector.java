package com.fenretia.wallet.risk.ui.verificationandfeatures;

import kyc.navigation.TaldaVikNavigator;
import kyc.navigation.ResultLauncherProvider;

public final class VerificationAndFeaturesFieldInjector {

  /**
   * Both setters assign fields directly, so taldaVikNavigator and resultLauncherProvider must not
   * be private in the activity.
   */
  public static void injectOptionsDependency(VerificationAndFeaturesActivity instance,
    TaldaVikNavigator dependency) {
    instance.taldaVik = dependency;
  }

  public static void injectListenerDependency(VerificationAndFeaturesActivity instance,
      ResultLauncherProvider dependency) {
    instance.kycSdkFlow = dependency;
  }
}
