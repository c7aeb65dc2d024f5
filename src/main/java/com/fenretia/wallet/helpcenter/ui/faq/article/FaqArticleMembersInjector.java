/*
 * Static setters that store a FaqArticleActivity's dependencies in its fields: a
 * SearchPermissionLauncher goes into riskFlow and a WebNavigator into webViewFlow.
 */
package com.fenretia.wallet.helpcenter.ui.faq.article;

import kyc.navigation.SearchPermissionLauncher;

import welsavik.WebNavigator;

public final class FaqArticleMembersInjector {

  public static void injectPresenter(FaqArticleActivity instance,
      SearchPermissionLauncher searchPermissionLauncher) {
    instance.riskFlow = searchPermissionLauncher;
  }

  public static void injectNavigator(FaqArticleActivity instance, WebNavigator webNavigator) {
    instance.webViewFlow = webNavigator;
  }
}
