/*
 * Builds an AccountVerifier from an InstallationIdProvider, a UserAccountRepository and a
 * RootCheckHelper. get() fetches all three from their providers, in that order, and passes them to
 * the module's provideInstallationRepository, which constructs the verifier. A null result from
 * the module becomes a NullPointerException, and no result is cached between calls.
 */
package activation.di;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.domain.repository.InstallationIdProvider;

import app.activation.repository.UserAccountRepository;

import app.recaptcha.RootCheckHelper;

import app.auth.AccountVerifier;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class InstallationIdFactory implements Factory<AccountVerifier> {
  private final ActivationModule instance;
  /**
   * Supplies the InstallationIdProvider; UsageEventTrackerFactory also takes this type.
   */
  private final Provider<InstallationIdProvider> installationIdProviderProvider;
  private final Provider<UserAccountRepository> userAccountRepositoryProvider;
  /**
   * Supplies the RootCheckHelper, the last argument forwarded to the module.
   */
  private final Provider<RootCheckHelper> rootCheckHelperProvider;

  public InstallationIdFactory(ActivationModule instance, Provider<InstallationIdProvider> installationIdProviderProvider, Provider<UserAccountRepository> userAccountRepositoryProvider, Provider<RootCheckHelper> rootCheckHelperProvider) {
    this.instance = instance;
    this.installationIdProviderProvider = installationIdProviderProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
    this.rootCheckHelperProvider = rootCheckHelperProvider;
  }

  /**
   * Repeats every provider lookup on each call.
   */
  @Override
  public AccountVerifier get() {
    return provideInstallationRepository(instance, installationIdProviderProvider.get(), userAccountRepositoryProvider.get(), rootCheckHelperProvider.get());
  }

  /**
   * Same as calling the constructor.
   */
  public static InstallationIdFactory create(ActivationModule instance, Provider<InstallationIdProvider> installationIdProviderProvider, Provider<UserAccountRepository> userAccountRepositoryProvider, Provider<RootCheckHelper> rootCheckHelperProvider) {
    return new InstallationIdFactory(instance, installationIdProviderProvider, userAccountRepositoryProvider, rootCheckHelperProvider);
  }

  /**
   * Static path for callers already holding all three inputs; forwards them unchanged and in
   * order.
   */
  public static AccountVerifier provideInstallationRepository(ActivationModule instance,
      InstallationIdProvider installationIdProvider,
      UserAccountRepository userAccountRepository, RootCheckHelper rootCheckHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstallationRepository(installationIdProvider, userAccountRepository, rootCheckHelper));
  }
}
