package app.hilt.fragment;

import com.fenretia.wallet.threeds.ui.v2.ThreeDsFragment;

/** Injects the members of a ThreeDsFragment. */
public interface ThreeDsFragmentInjector {
  /**
   * CydeTo.inject calls this at most once per fragment instance.
   */
  void injectFragment(ThreeDsFragment threeDsFragment);
}
