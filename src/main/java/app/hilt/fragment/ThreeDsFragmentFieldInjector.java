/*
 * Writes an IntentSenderLauncher straight into a ThreeDsFragment's cardinalChallengeLauncher
 * field, replacing any earlier value.
 */
package app.hilt.fragment;

import com.fenretia.wallet.threeds.ui.v2.ThreeDsFragment;

/** Sets the launcher field of a ThreeDsFragment. */
public final class ThreeDsFragmentFieldInjector {

  public static void injectCardinalChallengeLauncher(
      ThreeDsFragment threeDsFragment,
      IntentSenderLauncher intentSenderLauncher) {
      threeDsFragment.cardinalChallengeLauncher=intentSenderLauncher;
  }

}
