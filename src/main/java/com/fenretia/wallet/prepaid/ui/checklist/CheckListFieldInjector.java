/*
 * Three static setters each store one supplied object in a field of PrepaidCardCheckListActivity.
 * They apply no null check and need no particular order between them.
 */
package com.fenretia.wallet.prepaid.ui.checklist;

import app.deposit3.DepositLauncher;

import kyc.navigation.TaldaVikNavigator;

import welsavik.WebNavigator;

public final class CheckListFieldInjector {
    public static void injectNavigator(PrepaidCardCheckListActivity target, DepositLauncher navigator) {
        target.depositFlow = navigator;
    }

    public static void injectTracker(PrepaidCardCheckListActivity target, TaldaVikNavigator tracker) {
        target.taldaVik = tracker;
    }

    public static void injectAnalytics(PrepaidCardCheckListActivity target, WebNavigator analytics) {
        target.webViewFlow = analytics;
    }
}
