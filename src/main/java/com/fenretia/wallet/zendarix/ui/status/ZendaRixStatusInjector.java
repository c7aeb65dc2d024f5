package com.fenretia.wallet.zendarix.ui.status;

/**
 * generatedComponent() must return an implementation of this, or injectActivity throws ClassCastException.
 */
public interface ZendaRixStatusInjector {
   void injectStatusActivity(ZendaRixStatusActivity activity);
}
