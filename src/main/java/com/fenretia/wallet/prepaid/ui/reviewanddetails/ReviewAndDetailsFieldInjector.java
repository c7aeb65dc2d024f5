/*
 * Static setters that write the dashboard Navigator and the HelpNavigator into the review
 * activity's dashboardFlow and helpCenterFlow fields.
 */
package com.fenretia.wallet.prepaid.ui.reviewanddetails;

import app.help.navigation.HelpNavigator;
import app.navigation.Navigator;

public final class ReviewAndDetailsFieldInjector {
	public static void setNavigator(PrepaidCardReviewAndDetailsActivity target, Navigator navigator) {
	    target.dashboardFlow = navigator;
	}

	/**
	 * Independent of setNavigator, so either can be called alone and in any order.
	 */
	public static void setHelpNavigator(PrepaidCardReviewAndDetailsActivity target, HelpNavigator helpNavigator) {
	    target.helpCenterFlow = helpNavigator;
	}
}
