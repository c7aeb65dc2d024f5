/*
 * Static setters assign each dependency to one field of SendMoneyStatusActivity, so an injector
 * can fill those fields from outside the class. Each setter stores its argument as given, and a
 * later call replaces the earlier value.
 */
package com.fenretia.wallet.p2p.ui.send.status;

import kyc.navigation.TaldaVikNavigator;

import sendmoney.ActivityLauncher;

import app.navigation.Navigator;

import app.deposit3.DepositLauncher;

import levels.LoyaltyNavigator;

import fragment.host.FragmentLauncher;

/**
 * The target fields are written directly, so they must stay visible to this package.
 */
public final class StatusFieldSetters {
  public static void setNavigator(SendMoneyStatusActivity sendMoneyStatusActivity,
      Navigator navigator) {
    // The Navigator is stored in the field dashboardFlow.
    sendMoneyStatusActivity.dashboardFlow = navigator;
  }

  public static void setDepositLauncher(SendMoneyStatusActivity sendMoneyStatusActivity,
      DepositLauncher depositLauncher) {
    sendMoneyStatusActivity.depositFlow = depositLauncher;
  }

  public static void setTaldaVikNavigator(SendMoneyStatusActivity sendMoneyStatusActivity,
      TaldaVikNavigator taldaVikNavigator) {
    sendMoneyStatusActivity.taldaVik = taldaVikNavigator;
  }

  public static void setLoyaltyNavigator(SendMoneyStatusActivity sendMoneyStatusActivity,
      LoyaltyNavigator loyaltyNavigator) {
    sendMoneyStatusActivity.levelsFlow = loyaltyNavigator;
  }

  public static void setFragmentLauncher(SendMoneyStatusActivity sendMoneyStatusActivity,
      FragmentLauncher fragmentLauncher) {
    // The FragmentLauncher is stored in the field rafFlow.
    sendMoneyStatusActivity.rafFlow = fragmentLauncher;
  }

  public static void setActivityLauncher(SendMoneyStatusActivity sendMoneyStatusActivity,
      ActivityLauncher activityLauncher) {
    // The ActivityLauncher is stored in the field transferFlow.
    sendMoneyStatusActivity.transferFlow = activityLauncher;
  }
}
