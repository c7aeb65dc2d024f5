/*
 * Declares the hook the Hilt component uses to inject PrepaidCardChallengeActivity.
 */
package com.fenretia.wallet.prepaid.ui.accountpin.challenge;

public interface PrepaidChallengeActivityInjector {
  void injectActivity(
      PrepaidCardChallengeActivity activity);
}
