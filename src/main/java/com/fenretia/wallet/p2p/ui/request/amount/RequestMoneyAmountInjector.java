package com.fenretia.wallet.p2p.ui.request.amount;

public interface RequestMoneyAmountInjector {
  /**
   * The object generatedComponent() returns must implement this, or the injection cast fails.
   */
  void injectRequestMoneyAmount(RequestMoneyAmountActivity activity);
}
