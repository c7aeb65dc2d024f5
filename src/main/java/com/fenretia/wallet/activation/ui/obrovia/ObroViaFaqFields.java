/*
 * Static setters that store a help navigator and a web navigator into an ObroViaFaqActivity's
 * fields. Each one overwrites the field unconditionally, null included.
 */
package com.fenretia.wallet.activation.ui.obrovia;

import app.help.navigation.HelpNavigator;

import welsavik.WebNavigator;

public final class ObroViaFaqFields {
    public static void setNavigator(ObroViaFaqActivity instance, HelpNavigator navigator) {
        instance.helpCenterFlow = navigator;
    }

    public static void setWebNavigator(ObroViaFaqActivity instance, WebNavigator webNavigator) {
        instance.webViewFlow = webNavigator;
    }
}
