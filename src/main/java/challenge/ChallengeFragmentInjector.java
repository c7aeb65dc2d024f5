package challenge;

import com.fenretia.wallet.threeds.ui.v2.challange.ChallengeFragment;

/** Injects the members of a ChallengeFragment. */
public interface ChallengeFragmentInjector {
  /**
   * ChallengeBaseFragment.inject calls this at most once per fragment instance.
   */
  void injectChallengeFragment(ChallengeFragment challengeFragment);
}
