package agreement;

import com.fenretia.wallet.deposit.ui.torvidex.onboarding.TorviDexOnboardingFragment;

/**
 * The object generatedComponent() returns must implement this, or the cast in inject() throws.
 */
public interface TorviDexOnboardingInjector {
    void inject(TorviDexOnboardingFragment fragment);
}
