package com.fenretia.wallet.p2p.ui.request.allrequests;

public interface RequestMoneyAllRequestsInjector {
  /**
   * The object generatedComponent() returns must implement this, or the injection cast fails.
   */
  void injectAllRequests(RequestMoneyAllRequestsActivity activity);
}
