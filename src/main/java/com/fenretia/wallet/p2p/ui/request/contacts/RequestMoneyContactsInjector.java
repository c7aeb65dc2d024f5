package com.fenretia.wallet.p2p.ui.request.contacts;

/**
 * The object returned by generatedComponent() must implement this, or the cast throws.
 */
public interface RequestMoneyContactsInjector {
  void injectContactsActivity(RequestMoneyContactsActivity activity);
}
