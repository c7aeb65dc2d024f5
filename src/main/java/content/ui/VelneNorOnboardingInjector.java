package content.ui;

import com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.onboarding.VelneNorOnboardingFragment;

/**
 * Called from HiltVelneNorOnboardingFragment.injectFragment, at most once per fragment
 * instance.
 */
public interface VelneNorOnboardingInjector {

    void inject(VelneNorOnboardingFragment velneNorOnboardingFragment);
}
