package com.fenretia.wallet.p2p.ui.request.comingsoon;

public interface RequestMoneyComingSoonInjector {
  /**
   * The object generatedComponent() returns must implement this, or the injection cast fails.
   */
  void injectComingSoon(RequestMoneyComingSoonActivity activity);
}
