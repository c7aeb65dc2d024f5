/*
 * Static setters that each write one supplied object straight into a field of
 * PrepaidCardApplyVirtualActivity, with no null check and no required order. Those fields must be
 * visible from this package for the assignments to compile.
 */
package com.fenretia.wallet.prepaid.ui.apply.virtual;

import app.help.navigation.HelpNavigator;

import app.navigation.Navigator;

import welsavik.WebNavigator;

public final class ApplyVirtualActivityFieldInjector {
    public static void injectNavigator(PrepaidCardApplyVirtualActivity target, HelpNavigator navigator) {
        target.helpCenterFlow = navigator;
    }

    public static void injectAnalytics(PrepaidCardApplyVirtualActivity target, WebNavigator analytics) {
        target.webViewFlow = analytics;
    }

    public static void injectPresenter(PrepaidCardApplyVirtualActivity target, Navigator presenter) {
        target.dashboardFlow = presenter;
    }
}
