/*
 * Sets the calculator activity's deepLinkNavigator and webNavigator fields by direct assignment,
 * one static method per field, so both fields must stay visible within this package.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator;

import app.navigation.DeepLinkNavigator;

import welsavik.WebNavigator;

public final class CalculatorActivityInjector {
    public static void injectPrimaryCollaborator(MoneyTransferCalculatorActivity target, DeepLinkNavigator deepLinkNavigator) {
        target.deepLinkNavigator = deepLinkNavigator;
    }

    public static void injectSecondaryCollaborator(MoneyTransferCalculatorActivity target, WebNavigator webNavigator) {
        target.webNavigator = webNavigator;
    }
}
