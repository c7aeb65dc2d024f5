package com.fenretia.wallet.zendarix.ui.selectbalance;

/**
 * generatedComponent() must return an implementation of this, or injectActivity throws ClassCastException.
 */
public interface ZendaRixSelectBalanceInjector {
   void injectSelectBalanceActivity(ZendaRixSelectBalanceActivity activity);
}
