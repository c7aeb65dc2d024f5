package com.fenretia.wallet.zendarix.ui.confirmation;

/**
 * generatedComponent() must return an implementation of this, or injectActivity throws ClassCastException.
 */
public interface ZendaRixConfirmationInjector {
   void injectConfirmationActivity(ZendaRixConfirmationActivity activity);
}
