/*
 * Copies the supplied WebNavigator into the fragment's webViewFlow field, with no null check.
 */
package com.fenretia.wallet.crypto.ui.regulatory;

import welsavik.WebNavigator;

public final class CryptoUnknownStepFieldInjector {
    public static void injectDependency(
            CryptoUnknownStepFragment target, WebNavigator webViewFlow) {
        target.webViewFlow = webViewFlow;
    }
}
