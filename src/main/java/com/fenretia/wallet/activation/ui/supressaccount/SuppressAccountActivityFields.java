/*
 * Static setters that fill the help, sign-up and web navigator fields of a
 * DynamicSuppressAccountActivity. Each call overwrites the target field directly, with no null
 * check, so a later call with a different value replaces the earlier one.
 */
package com.fenretia.wallet.activation.ui.supressaccount;

import app.help.navigation.HelpNavigator;

import app.auth.SignUpNavigator;

import welsavik.WebNavigator;

public final class SuppressAccountActivityFields {
    public static void setNavigator(DynamicSuppressAccountActivity instance, HelpNavigator navigator) {
        instance.helpCenterFlow = navigator;
    }

    public static void setSignUpNavigator(DynamicSuppressAccountActivity instance, SignUpNavigator signUpNavigator) {
        instance.signUpFlow = signUpNavigator;
    }

    public static void setWebNavigator(DynamicSuppressAccountActivity instance, WebNavigator webNavigator) {
        instance.webViewFlow = webNavigator;
    }
}
