/*
 * A static setter stores a RateAlertFragmentFactory in ExchangeActivity's ralviLorFlow field.
 */
package com.fenretia.wallet.exchange.ui;

import ralvilor.RateAlertFragmentFactory;

public final class ExchangeFieldInjector {
    public static void injectDependency(ExchangeActivity target, RateAlertFragmentFactory fragmentFactory) {
        target.ralviLorFlow = fragmentFactory;
    }
}
