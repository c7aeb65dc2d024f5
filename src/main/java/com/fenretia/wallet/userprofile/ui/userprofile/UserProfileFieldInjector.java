/*
 * Static setters, each writing one supplied navigator or launcher into one field of a
 * UserProfileActivity; the class holds no state. The ten methods write ten different fields, so
 * the order of calls does not matter. Each assignment replaces any earlier value, and a null
 * argument is stored as given. The target fields must be visible from this package.
 */
package com.fenretia.wallet.userprofile.ui.userprofile;

import kyc.navigation.TaldaVikNavigator;
import kyc.navigation.KycDashboardNavigator;
import app.help.navigation.HelpNavigator;

import kyc.navigation.KycResultNavigator;

import levels.LoyaltyNavigator;

import app.auth.AuthNavigator;

import app.auth.DeepLinkNavigator;

import profile.ProfileNavigator;
import welsavik.WebNavigator;

import fragment.host.FragmentLauncher;

/**
 * Field Injector Container for {@link UserProfileActivity}.
 */
public final class UserProfileFieldInjector {
    /**
     * Method names do not follow the fields they set; here a WebNavigator goes into webViewFlow,
     * so match each setter by its parameter type, not its name.
     */
    public static void injectListener(UserProfileActivity instance, WebNavigator webNavigator) {
        instance.webViewFlow = webNavigator;
    }
    public static void injectState(UserProfileActivity instance, KycResultNavigator kycResultNavigator) {
        instance.usVerificationFlow = kycResultNavigator;
    }
    public static void injectFlow(UserProfileActivity instance, KycDashboardNavigator kycDashboardNavigator) {
        instance.usTaxReportsFlow = kycDashboardNavigator;
    }
    /**
     * A FragmentLauncher is the one argument here that is not a navigator type; it is stored in
     * rafFlow.
     */
    public static void injectRepository(UserProfileActivity instance, FragmentLauncher fragmentLauncher) {
        instance.rafFlow = fragmentLauncher;
    }
    public static void injectTracker(UserProfileActivity instance, ProfileNavigator profileNavigator) {
        instance.privacySettingsFlow = profileNavigator;
    }
    public static void injectUseCase(UserProfileActivity instance, DeepLinkNavigator deepLinkNavigator) {
        instance.loginFlow = deepLinkNavigator;
    }
    public static void injectRouter(UserProfileActivity instance, LoyaltyNavigator loyaltyNavigator) {
        instance.levelsFlow = loyaltyNavigator;
    }
    public static void injectPresenter(UserProfileActivity instance, TaldaVikNavigator taldaVikNavigator) {
        instance.taldaVik = taldaVikNavigator;
    }
    public static void injectNavigator(UserProfileActivity instance, HelpNavigator helpNavigator) {
        instance.helpCenterFlow = helpNavigator;
    }
    public static void injectViewModelFactory(UserProfileActivity instance, AuthNavigator authNavigator) {
        instance.activationFlow = authNavigator;
    }
}
