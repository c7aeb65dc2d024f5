package com.fenretia.wallet.p2p.ui.request.sharelink;

/**
 * The object returned by generatedComponent() must implement this, or the cast throws.
 */
public interface RequestMoneyShareLinkInjector {
  void injectShareLinkActivity(RequestMoneyShareLinkActivity activity);
}
