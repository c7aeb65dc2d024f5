/*
 * Static setters that write three injected dependencies directly into LiteDashboardFragment
 * fields, one assignment each, with no null checks.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard;

import app.compliance.ui.FragmentSlot;

import app.navigation.Navigator;

import com.fenretia.wallet.risk.ui.kyc.usidverification.UsVerificationFlowRouter;

public final class LiteDashboardFragmentMembersInjector {
  public static void injectRentaNexFlow(LiteDashboardFragment instance, FragmentSlot fragmentSlot) {
    instance.rentaNexFlow = fragmentSlot;
  }

  public static void injectResilienceExperienceCardFlow(LiteDashboardFragment instance, Navigator navigator) {
    // A plain Navigator is stored as resilienceExperienceCardFlow.
    instance.resilienceExperienceCardFlow = navigator;
  }

  public static void injectUsVerificationFlowRouter(LiteDashboardFragment instance,
      UsVerificationFlowRouter usVerificationFlowRouter) {
    instance.usVerificationFlowRouter = usVerificationFlowRouter;
  }
}
