package injection.fragment;

import com.fenretia.wallet.threeds.ui.v2.redirection.ThreeDsRedirectionFragment;

/** Injects the members of a ThreeDsRedirectionFragment. */
public interface ThreeDsRedirectionFragmentInjector {
  /**
   * ThreeDsRedirectionInjectFragment.injectFragment calls this at most once per fragment instance.
   */
  void inject(ThreeDsRedirectionFragment threeDsRedirectionFragment);
}
