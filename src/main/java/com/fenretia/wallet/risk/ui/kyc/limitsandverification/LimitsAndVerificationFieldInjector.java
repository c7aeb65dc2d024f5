/*
 * Static setters that each write one dependency straight into a field of
 * LimitsAndVerificationActivity. Because they assign directly, those fields must be visible from
 * this package.
 */
package com.fenretia.wallet.risk.ui.kyc.limitsandverification;

import kyc.navigation.TaldaVikNavigator;
import kyc.navigation.KycResultNavigator;
import welsavik.WebNavigator;

public final class LimitsAndVerificationFieldInjector {
   /**
    * Every call overwrites the field, and nothing checks for null, so a null argument is stored as
    * it is.
    */
   public static void injectComplianceDependency(LimitsAndVerificationActivity instance, TaldaVikNavigator complianceDependency) {
      instance.taldaVik = complianceDependency;
   }

   public static void injectLimitsPresenter(LimitsAndVerificationActivity instance, KycResultNavigator limitsPresenter) {
      instance.usVerificationFlow = limitsPresenter;
   }

   public static void injectLimitsRepository(LimitsAndVerificationActivity instance, WebNavigator limitsRepository) {
      instance.webViewFlow = limitsRepository;
   }
}
