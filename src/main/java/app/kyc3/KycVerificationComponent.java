/*
 * Builds the dependency graph for the KYC verification activity. createFactory returns a factory
 * whose create rejects a null context and builds the component. The component's constructor sets
 * up the view-model provider once, from the singleton factory instance. inject then sets the
 * activity's view-model factory to a GenericViewModelFactory that wraps that provider.
 */
package app.kyc3;

import activity.helper.KycVerificationActivityMembersInjector;
import activity.helper.KycVerificationViewModelFactory;

import android.content.Context;

import app.singleton.SingletonFactory;

import com.fenretia.wallet.kyc.internal.ui.KycVerificationActivity;
import com.fenretia.wallet.kyc.internal.ui.KycVerificationViewModel;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class KycVerificationComponent {
  public static KycVerificationComponent2.Factory createFactory() {
    return new KycVerificationComponentFactory();
  }

  private static final class KycVerificationComponentFactory implements KycVerificationComponent2.Factory {
    @Override
    public KycVerificationComponent2 create(Context context) {
      // Throws before any component exists if the context is null.
      Preconditions.checkNotNull(context);
      return new KycVerificationComponentImpl(context);
    }
  }

  private static final class KycVerificationComponentImpl implements KycVerificationComponent2 {
    private final KycVerificationComponentImpl kycVerificationComponentImpl = this;

    private Provider<KycVerificationViewModel> kycVerificationViewModelProvider;

    private KycVerificationComponentImpl(Context context) {

      initialize(context);
    }

    private GenericViewModelFactory<KycVerificationViewModel> getGenericViewModelFactory() {
      // Each call makes a new wrapper, but every wrapper holds the one provider set in initialize.
      return new GenericViewModelFactory<>(kycVerificationViewModelProvider);
    }

    private void initialize(final Context context) {
      // This runs in the constructor, so the provider is set before inject can read it.
      this.kycVerificationViewModelProvider = KycVerificationViewModelFactory.create(SingletonFactory.getInstance());
    }

    @Override
    public void inject(KycVerificationActivity kycActivity) {
      injectKycVerificationActivity(kycActivity);
    }

    private KycVerificationActivity injectKycVerificationActivity(
        KycVerificationActivity instance) {
      // The factory is built at injection time, from the provider already stored in the field.
      KycVerificationActivityMembersInjector.injectViewModelFactoryL(instance, getGenericViewModelFactory());
      return instance;
    }
  }
}
