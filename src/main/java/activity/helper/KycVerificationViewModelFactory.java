/*
 * Builds KycVerificationViewModel instances for Dagger: get() takes a KycUseCase from the stored
 * provider and passes it to newInstance, which calls the view model's constructor.
 */
package activity.helper;

import javax.inject.Provider;

import app.singleton.KycUseCase;

import com.fenretia.wallet.kyc.internal.ui.KycVerificationViewModel;

import dagger.internal.Factory;

public final class KycVerificationViewModelFactory implements Factory<KycVerificationViewModel> {
  private final Provider<KycUseCase> useCaseProvider;

  public KycVerificationViewModelFactory(Provider<KycUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public KycVerificationViewModel get() {
    // The provider is asked on every call, and a new view model is built each time.
    return newInstance(useCaseProvider.get());
  }

  public static KycVerificationViewModelFactory create(
      Provider<KycUseCase> useCaseProvider) {
    return new KycVerificationViewModelFactory(useCaseProvider);
  }

  public static KycVerificationViewModel newInstance(KycUseCase useCase) {
    return new KycVerificationViewModel(useCase);
  }
}
