package app.ui.util2;

import com.fenretia.wallet.crypto.ui.regulatory.util.CryptoAssessmentFailedFragment;

/**
 * Implemented by the component that generatedComponent() returns; HiltBaseFragment casts to this type before
 * injecting.
 */
public interface CryptoAssessmentFailedInjector {
  void injectFragment(CryptoAssessmentFailedFragment cryptoAssessmentFailedFragment);
}
