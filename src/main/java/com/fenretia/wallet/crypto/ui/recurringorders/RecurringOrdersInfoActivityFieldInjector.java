/*
 * Stores the given WebNavigator in the activity's webViewFlow field with no checks, so a null
 * argument is stored as null.
 */
package com.fenretia.wallet.crypto.ui.recurringorders;

import welsavik.WebNavigator;

/**
 * Injects dependencies to fields of {@link CryptoRecurringOrdersInfoActivity}.
 */
public final class RecurringOrdersInfoActivityFieldInjector {
    public static void setDependencies(CryptoRecurringOrdersInfoActivity activity, WebNavigator webViewFlow) {
        activity.webViewFlow = webViewFlow;
    }
}
