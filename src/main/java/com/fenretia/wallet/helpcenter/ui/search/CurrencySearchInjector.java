/*
 * Declares the call that injects a ContactUsCurrencySearchActivity's fields.
 */
package com.fenretia.wallet.helpcenter.ui.search;

public interface CurrencySearchInjector {
    void injectContactUsCurrencySearchActivity(ContactUsCurrencySearchActivity parameter);
}
