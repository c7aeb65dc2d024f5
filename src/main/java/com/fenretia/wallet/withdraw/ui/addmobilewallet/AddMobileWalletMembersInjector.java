/*
 * Static helpers that each assign one navigator dependency directly to a field of an
 * AddMobileWalletActivity, with no null check.
 */
package com.fenretia.wallet.withdraw.ui.addmobilewallet;

import app.help.navigation.HelpNavigator;

import welsavik.WebNavigator;

public final class AddMobileWalletMembersInjector {

    public static void injectPresenter(AddMobileWalletActivity instance, HelpNavigator helpNavigator) {
        instance.helpCenterFlow = helpNavigator;
    }

    public static void injectCallbacks(AddMobileWalletActivity instance, WebNavigator webNavigator) {
        instance.webViewFlow = webNavigator;
    }
}
