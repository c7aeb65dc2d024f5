/*
 * Fills three fields of a LiteOnboardingActivity from outside it, with one static method per
 * field, each a single assignment that replaces the earlier value. No method depends on another,
 * so they can be called in any order.
 */
package com.fenretia.wallet.activation.ui.litedashboard;

import com.fenretia.wallet.activation.data.util.GoogleSmartLockAndroidHelper;

import app.auth.SignUpNavigator;

import app.navigation.DeepLinkLauncher;

public final class LiteOnboardingInjector {
    public static void setSmartLockHelper(LiteOnboardingActivity instance, GoogleSmartLockAndroidHelper component) {
        instance.googleSmartLock = component;
    }

    public static void setDependency(LiteOnboardingActivity instance, DeepLinkLauncher component) {
        instance.postLoginFlow = component;
    }

    public static void setComponent(LiteOnboardingActivity instance, SignUpNavigator component) {
        instance.signUpFlow = component;
    }
}
