/*
 * Static setter that puts a Navigator into the settings activity's dashboardFlow field.
 */
package com.fenretia.wallet.prepaid.ui.settings;

import app.navigation.Navigator;

public final class SettingsFieldInjector {
	public static void setNavigator(PrepaidCardSettingsActivity target, Navigator navigator) {
	    target.dashboardFlow = navigator;
	}
}
