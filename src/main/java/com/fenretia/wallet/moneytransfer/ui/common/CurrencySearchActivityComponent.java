package com.fenretia.wallet.moneytransfer.ui.common;

/**
 * inject() casts yM() to this; a mismatched object throws ClassCastException there.
 */
public interface CurrencySearchActivityComponent {
    void injectCurrencySearchActivity(SmtCurrencySearchActivity smtCurrencySearchActivity);
}
