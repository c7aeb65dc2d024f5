package activity.helper;

import Xr.a_2;

import app.singleton.KycUseCase;

import com.fenretia.wallet.kyc.internal.ui.KycVerificationViewModel;

import ur.d;

/**
 * Builds a KycVerificationViewModel from the KycUseCase that useCaseProvider supplies.
 */
public final class KycVerificationViewModelFactory implements d<KycVerificationViewModel> {
  private final a_2<KycUseCase> useCaseProvider;

  public KycVerificationViewModelFactory(a_2<KycUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public KycVerificationViewModel get() {
    // Every call builds a new view model. No instance is kept between calls.
    return newInstance(useCaseProvider.get());
  }

  public static KycVerificationViewModelFactory create(
      a_2<KycUseCase> useCaseProvider) {
    return new KycVerificationViewModelFactory(useCaseProvider);
  }

  public static KycVerificationViewModel newInstance(KycUseCase useCase) {
    return new KycVerificationViewModel(useCase);
  }
}
