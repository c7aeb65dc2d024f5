package com.fenretia.wallet.moneytransfer.ui.common;

/**
 * inject() casts generatedComponent() to this; a mismatched object throws ClassCastException there.
 */
public interface CurrencySearchActivityComponent {
    void injectCurrencySearchActivity(SmtCurrencySearchActivity smtCurrencySearchActivity);
}
