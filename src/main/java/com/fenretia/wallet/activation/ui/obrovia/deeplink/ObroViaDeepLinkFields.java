/*
 * Static setter that writes a DeepLinkLauncher into the dispatcher activity's postLoginFlow field,
 * replacing any earlier value.
 */
package com.fenretia.wallet.activation.ui.obrovia.deeplink;

import app.navigation.DeepLinkLauncher;

public final class ObroViaDeepLinkFields {
    public static void setNavigator(ObroViaDeepLinkDispatcherActivity instance, DeepLinkLauncher navigator) {
        instance.postLoginFlow = navigator;
    }
}
