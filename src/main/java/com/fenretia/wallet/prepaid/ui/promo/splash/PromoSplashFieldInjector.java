/*
 * Static setter that stores a Navigator in the promo activity's dashboardFlow field.
 */
package com.fenretia.wallet.prepaid.ui.promo.splash;

import app.navigation.Navigator;

public final class PromoSplashFieldInjector {
	public static void setNavigator(PrepaidCardPromoCampaignActivity target, Navigator navigator) {
	    target.dashboardFlow = navigator;
	}
}
