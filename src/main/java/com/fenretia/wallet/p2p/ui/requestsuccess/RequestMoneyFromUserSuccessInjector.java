package com.fenretia.wallet.p2p.ui.requestsuccess;

/**
 * The object returned by generatedComponent() must implement this, or the cast throws.
 */
public interface RequestMoneyFromUserSuccessInjector {
  void injectRequestSuccessActivity(RequestMoneyFromUserSuccessActivity activity);
}
