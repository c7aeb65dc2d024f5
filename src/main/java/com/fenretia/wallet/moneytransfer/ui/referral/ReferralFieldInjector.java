/*
 * Static setters that each store one navigator in a field of MoneyTransferReferralActivity, namely
 * navigator or webNavigator.
 */
package com.fenretia.wallet.moneytransfer.ui.referral;

import app.navigation.Navigator;

import welsavik.WebNavigator;

public final class ReferralFieldInjector {
    public static void injectNavigator(final MoneyTransferReferralActivity moneyTransferReferralActivity, final Navigator navigator) {
        moneyTransferReferralActivity.navigator = navigator;
    }
    
    public static void injectWebNavigator(final MoneyTransferReferralActivity moneyTransferReferralActivity, final WebNavigator webNavigator) {
        moneyTransferReferralActivity.webNavigator = webNavigator;
    }
}
