package app.exchange.view;

import com.fenretia.wallet.exchange.ui.instant.InstantExchangeFragment;

/**
 * Entry point of the fragment component that injects {@link InstantExchangeFragment}.
 */
public interface InstantExchangeFragmentInjector {
  /**
   * Injects the members of the given fragment.
   */
  void injectFragment(InstantExchangeFragment instantExchangeFragment);
}
