package com.fenretia.wallet.p2p.ui.requestfrom;

/**
 * The object returned by generatedComponent() must implement this, or the cast throws.
 */
public interface RequestFromInjector {
  void injectRequestFromActivity(RequestFromActivity activity);
}
