/*
 * Static setters that write each injected navigation or launcher dependency straight into a field
 * of DashboardActivity. Each method assigns one field, with no null check and no return value, so
 * those fields must be visible within this package. The field names follow the activity's flows
 * rather than the parameter types; for example, a Navigator lands in dashboardFlow. When tracing
 * where a dependency is used, search by the field name.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard;

import navigation.UserProfileFlow;

import kyc.navigation.TaldaVikNavigator;

import kyc.navigation.KycResultNavigator;

import navigation.MoneyTransferLauncher;

import app.help.navigation.HelpNavigator;

import app.deposit3.DepositLauncher;

import payment.PaymentRedirector;

import app.navigation.Navigator;

import app.messages3.MessageNavigator;

import app.elsato.shared.MatchNavigator;

import exchange.ExchangeNavigator;

import payment.option.ContextResultCallback;

import welsavik.WebNavigator;

public final class DashboardActivityMembersInjector {
  public static void injectContextResultCallback(DashboardActivity instance,
      ContextResultCallback contextResultCallback) {
    // A ContextResultCallback is kept as customerFeedbackFlow, and no other setter here writes
    // that field.
    instance.customerFeedbackFlow = contextResultCallback;
  }

  public static void injectNavigator(DashboardActivity instance, Navigator navigator) {
    instance.dashboardFlow = navigator;
  }

  public static void injectDepositLauncher(DashboardActivity instance, DepositLauncher depositLauncher) {
    instance.depositFlow = depositLauncher;
  }

  public static void injectExchangeNavigator(DashboardActivity instance, ExchangeNavigator exchangeNavigator) {
    instance.exchangeFlow = exchangeNavigator;
  }

  public static void injectHelpNavigator(DashboardActivity instance, HelpNavigator helpNavigator) {
    instance.helpCenterFlow = helpNavigator;
  }

  /**
   * The parameter name differs from the field, but the value is stored in taldaVikNavigator.
   */
  public static void injectTaldaVikNavigator(DashboardActivity instance,
      TaldaVikNavigator taldaVikActivityNavigator) {
    // Written to the field taldaVik. Calling this again replaces the navigator stored earlier.
    instance.taldaVik = taldaVikActivityNavigator;
  }

  public static void injectMessageNavigator(DashboardActivity instance,
      MessageNavigator messageNavigator) {
    instance.messageCenterFlow = messageNavigator;
  }

  public static void injectMoneyTransferLauncher(DashboardActivity instance,
      MoneyTransferLauncher moneyTransferLauncher) {
    instance.moneyTransferFlow = moneyTransferLauncher;
  }

  public static void injectMatchNavigator(DashboardActivity instance,
      MatchNavigator matchNavigator) {
    // The MatchNavigator is held in elsaToFlow.
    instance.elsaToFlow = matchNavigator;
  }

  public static void injectKycResultNavigator(DashboardActivity instance,
      KycResultNavigator kycResultNavigator) {
    instance.usVerificationFlow = kycResultNavigator;
  }

  public static void injectUserProfileFlow(DashboardActivity instance, UserProfileFlow userProfileFlow) {
    instance.userProfileFlow = userProfileFlow;
  }

  public static void injectPaymentRedirector(DashboardActivity instance,
      PaymentRedirector paymentRedirector) {
    // The PaymentRedirector is held in zendaRixFlow, so any code that reads zendaRixFlow gets this
    // redirector.
    instance.zendaRixFlow = paymentRedirector;
  }

  public static void injectWebNavigator(DashboardActivity instance, WebNavigator webNavigator) {
    instance.webViewFlow = webNavigator;
  }
}
