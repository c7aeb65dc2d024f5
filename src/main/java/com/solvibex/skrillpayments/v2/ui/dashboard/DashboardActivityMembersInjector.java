package com.solvibex.skrillpayments.v2.ui.dashboard;

import profile.UserProfileFlow;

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

/**
 * Static setters for DashboardActivity dependencies. Each writes one field directly with no null
 * check, so the target fields must stay non-private and keep these types.
 */
public final class DashboardActivityMembersInjector {
  public static void injectContextResultCallback(DashboardActivity instance,
      ContextResultCallback contextResultCallback) {
    instance.contextResultCallback = contextResultCallback;
  }

  public static void injectNavigator(DashboardActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectDepositLauncher(DashboardActivity instance, DepositLauncher depositLauncher) {
    instance.depositLauncher = depositLauncher;
  }

  public static void injectExchangeNavigator(DashboardActivity instance, ExchangeNavigator exchangeNavigator) {
    instance.exchangeNavigator = exchangeNavigator;
  }

  public static void injectHelpNavigator(DashboardActivity instance, HelpNavigator helpNavigator) {
    instance.helpNavigator = helpNavigator;
  }

  /**
   * The parameter name differs from the field, but the value is stored in taldaVikNavigator.
   */
  public static void injectTaldaVikNavigator(DashboardActivity instance,
      TaldaVikNavigator taldaVikActivityNavigator) {
    instance.taldaVikNavigator = taldaVikActivityNavigator;
  }

  public static void injectMessageNavigator(DashboardActivity instance,
      MessageNavigator messageNavigator) {
    instance.messageNavigator = messageNavigator;
  }

  public static void injectMoneyTransferLauncher(DashboardActivity instance,
      MoneyTransferLauncher moneyTransferLauncher) {
    instance.moneyTransferLauncher = moneyTransferLauncher;
  }

  public static void injectMatchNavigator(DashboardActivity instance,
      MatchNavigator matchNavigator) {
    instance.matchNavigator = matchNavigator;
  }

  public static void injectKycResultNavigator(DashboardActivity instance,
      KycResultNavigator kycResultNavigator) {
    instance.kycResultNavigator = kycResultNavigator;
  }

  public static void injectUserProfileFlow(DashboardActivity instance, UserProfileFlow userProfileFlow) {
    instance.userProfileFlow = userProfileFlow;
  }

  public static void injectPaymentRedirector(DashboardActivity instance,
      PaymentRedirector paymentRedirector) {
    instance.paymentRedirector = paymentRedirector;
  }

  public static void injectWebNavigator(DashboardActivity instance, WebNavigator webNavigator) {
    instance.webNavigator = webNavigator;
  }
}
