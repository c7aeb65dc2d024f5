/*
 * Single static setter that stores a DepositLauncher in ExchangeCalculatorActivity's depositFlow
 * field through direct, package-level field access.
 */
package com.fenretia.wallet.crypto.ui.exchange;

import app.deposit3.DepositLauncher;

public final class ExchangeCalculatorFieldInjector {
    public static void injectCalculatorData(ExchangeCalculatorActivity exchangeCalculatorActivity, DepositLauncher depositLauncher) {
        exchangeCalculatorActivity.depositFlow = depositLauncher;
    }
}
