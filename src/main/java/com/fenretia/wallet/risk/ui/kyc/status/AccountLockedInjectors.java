/*
 * Provides static setters that place each dependency into a field of an AccountLockedActivity,
 * with one field per method. The setters keep no state and return nothing, so callers may invoke
 * them in any order. A later call for the same field replaces the earlier value.
 */
package com.fenretia.wallet.risk.ui.kyc.status;

import kyc.navigation.ActivityStarter;
import kyc.navigation.TaldaVikNavigator;
import kyc.navigation.ResultLauncherProvider;

import app.crypto.shared.ActivityResultProvider;

import app.auth.DeepLinkNavigator;

import app.navigation.Navigator;

import app.help.navigation.HelpNavigator;

import app.transactions.shared.FragmentLauncher;

/**
 * Each setter writes its argument straight into the field of the same name, with no null check.
 * For this to compile, those fields cannot be private.
 */
public final class AccountLockedInjectors {
    public static void injectActivityStarter(
            AccountLockedActivity instance,
            ActivityStarter activityStarter) {
        // The reference is stored as given, so a null argument leaves the field null.
        instance.activityStarter = activityStarter;
    }

    public static void injectActivityResultProvider(
            AccountLockedActivity instance,
            ActivityResultProvider activityResultProvider) {
        instance.activityResultProvider = activityResultProvider;
    }

    public static void injectNavigator(
            AccountLockedActivity instance,
            Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectHelpNavigator(
            AccountLockedActivity instance,
            HelpNavigator helpNavigator) {
        instance.helpNavigator = helpNavigator;
    }

    public static void injectTaldaVikNavigator(
            AccountLockedActivity instance,
            TaldaVikNavigator taldaVikNavigator) {
        // This follows the same pattern as the others: the instance keeps whatever reference is
        // passed in.
        instance.taldaVikNavigator = taldaVikNavigator;
    }

    public static void injectResultLauncherProvider(
            AccountLockedActivity instance,
            ResultLauncherProvider resultLauncherProvider) {
        instance.resultLauncherProvider = resultLauncherProvider;
    }

    public static void injectDeepLinkNavigator(
            AccountLockedActivity instance,
            DeepLinkNavigator deepLinkNavigator) {
        instance.deepLinkNavigator = deepLinkNavigator;
    }

    public static void injectFragmentLauncher(
            AccountLockedActivity instance,
            FragmentLauncher fragmentLauncher) {
        instance.fragmentLauncher = fragmentLauncher;
    }
}
