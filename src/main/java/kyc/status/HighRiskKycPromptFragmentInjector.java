/*
 * Declares the call through which a component injects dependencies into a
 * HighRiskKycPromptFragment instance.
 */
package kyc.status;

import com.fenretia.wallet.risk.ui.kyc.id.highrisk.HighRiskKycPromptFragment;

public interface HighRiskKycPromptFragmentInjector {
    void injectHighRiskKycPromptFragment(HighRiskKycPromptFragment fragment);
}
