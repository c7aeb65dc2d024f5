/*
 * Stores a supplied WebNavigator in an EftLegalConsentActivity's webViewFlow field.
 */
package com.fenretia.wallet.plaid.ui.legalconsent;

import welsavik.WebNavigator;

public final class EftLegalConsentFieldInjector {
    public static void injectDependency(EftLegalConsentActivity instance, WebNavigator dependency) {
        // Replaces any earlier value, null included.
        instance.webViewFlow = dependency;
    }
}
