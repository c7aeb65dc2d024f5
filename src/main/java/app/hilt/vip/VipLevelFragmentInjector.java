package app.hilt.vip;

import com.fenretia.wallet.levels.ui.levelvip.VipLevelFragment;

/**
 * Injects the dependencies of a VipLevelFragment.
 */
public interface VipLevelFragmentInjector {
    /**
     * Called once per fragment through injectIfNeeded, after a cast of generatedComponent.
     */
    void inject(VipLevelFragment vipLevelFragment);
}
