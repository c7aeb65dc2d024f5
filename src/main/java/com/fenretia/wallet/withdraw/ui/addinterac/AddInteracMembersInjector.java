/*
 * Static helpers that write navigator dependencies into two fields of an AddInteracActivity, one
 * field per method, with no null check.
 */
package com.fenretia.wallet.withdraw.ui.addinterac;

import app.help.navigation.HelpNavigator;

import welsavik.WebNavigator;

public final class AddInteracMembersInjector {

    public static void injectPresenter(AddInteracActivity instance, HelpNavigator helpNavigator) {
        instance.helpCenterFlow = helpNavigator;
    }

    public static void injectCallbacks(AddInteracActivity instance, WebNavigator webNavigator) {
        instance.webViewFlow = webNavigator;
    }
}
