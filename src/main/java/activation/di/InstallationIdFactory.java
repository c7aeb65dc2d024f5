package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.repository.InstallationIdProvider;

import app.activation.repository.UserAccountRepository;

import app.recaptcha.RootCheckHelper;

import app.auth.AccountVerifier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstallationIdFactory implements Factory<AccountVerifier> {
  /**
   * Returns an AccountVerifier built from the installation id provider, the user account
   * repository and the RootCheckHelper; all three go to provideInstallationRepository in that
   * order.
   */
  public static AccountVerifier provideInstallationRepository(ActivationModule instance,
      InstallationIdProvider installationIdProvider,
      UserAccountRepository userAccountRepository, RootCheckHelper rootCheckHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstallationRepository(installationIdProvider, userAccountRepository, rootCheckHelper));
  }
}
