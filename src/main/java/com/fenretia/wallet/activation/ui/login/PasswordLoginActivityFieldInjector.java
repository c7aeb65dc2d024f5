/*
 * Static setters that each write one navigation dependency directly into a PasswordLoginActivity
 * field: the DeepLinkLauncher into postLoginFlow, the SignUpNavigator into signUpFlow and the
 * WebNavigator into webViewFlow. Each call replaces whatever the field held.
 */
package com.fenretia.wallet.activation.ui.login;

import app.auth.SignUpNavigator;

import app.navigation.DeepLinkLauncher;

import welsavik.WebNavigator;

public final class PasswordLoginActivityFieldInjector {
    public static void injectNavigator(
            PasswordLoginActivity target,
            DeepLinkLauncher deepLinkLauncher
    ) {
        target.postLoginFlow = deepLinkLauncher;
    }

    public static void injectPresenter(
            PasswordLoginActivity target,
            SignUpNavigator signUpNavigator
    ) {
        target.signUpFlow = signUpNavigator;
    }

    public static void injectSession(
            PasswordLoginActivity target,
            WebNavigator webNavigator
    ) {
        target.webViewFlow = webNavigator;
    }
}
