/*
 * Sets the WebNavigator held in a DataPreferencesOnboardingV2Activity's webViewFlow field from
 * outside the activity.
 */
package com.fenretia.wallet.activation.ui.datapreferences.onboarding;

import welsavik.WebNavigator;

public final class DataPreferencesOnboardingInjector {
    public static void setComponent(DataPreferencesOnboardingV2Activity instance, WebNavigator component) {
        instance.webViewFlow = component;
    }
}
