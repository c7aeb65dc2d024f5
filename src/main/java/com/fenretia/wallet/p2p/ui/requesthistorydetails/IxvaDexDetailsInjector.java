package com.fenretia.wallet.p2p.ui.requesthistorydetails;

/**
 * The object returned by generatedComponent() must implement this, or the cast throws.
 */
public interface IxvaDexDetailsInjector {
  void injectHistoryDetailsActivity(IxvaDexDetailsActivity activity);
}
