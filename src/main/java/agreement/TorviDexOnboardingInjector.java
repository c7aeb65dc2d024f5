package agreement;

import com.fenretia.wallet.deposit.ui.torvidex.onboarding.TorviDexOnboardingFragment;

/**
 * The object yM() returns must implement this, or the cast in inject() throws.
 */
public interface TorviDexOnboardingInjector {
    void inject(TorviDexOnboardingFragment fragment);
}
