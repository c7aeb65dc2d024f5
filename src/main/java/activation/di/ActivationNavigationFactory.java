/*
 * Assembles a DeepLinkNavigator from a Context and the companions of three activities:
 * PasswordLoginActivity, AccountLoginActivity and LiteOnboardingActivity. get() resolves all four
 * providers in parameter order and passes them to the module's provideLoginNavigator, which builds
 * the navigator. A null result is turned into a NullPointerException. Nothing is cached, so each
 * get() builds the navigator again through the module.
 */
package activation.di;

import android.content.Context;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingActivity;
import com.fenretia.wallet.activation.ui.login.AccountLoginActivity;
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity;

import app.auth.DeepLinkNavigator;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ActivationNavigationFactory implements Factory<DeepLinkNavigator> {
  private final ActivationModule instance;
  private final Provider<Context> contextProvider;
  /**
   * The three companion providers are told apart only by position. companionProvider belongs to
   * PasswordLoginActivity, companion2Provider to AccountLoginActivity and companion3Provider to
   * LiteOnboardingActivity, matching the module's argument order.
   */
  private final Provider<PasswordLoginActivity.Companion> companionProvider;
  private final Provider<AccountLoginActivity.Companion> companion2Provider;
  private final Provider<LiteOnboardingActivity.Companion> companion3Provider;

  public ActivationNavigationFactory(ActivationModule instance, Provider<Context> contextProvider, Provider<PasswordLoginActivity.Companion> companionProvider, Provider<AccountLoginActivity.Companion> companion2Provider, Provider<LiteOnboardingActivity.Companion> companion3Provider) {
    this.instance = instance;
    this.contextProvider = contextProvider;
    this.companionProvider = companionProvider;
    this.companion2Provider = companion2Provider;
    this.companion3Provider = companion3Provider;
  }

  @Override
  public DeepLinkNavigator get() {
    return provideLoginNavigator(instance, contextProvider.get(), companionProvider.get(), companion2Provider.get(), companion3Provider.get());
  }

  public static ActivationNavigationFactory create(ActivationModule instance, Provider<Context> contextProvider, Provider<PasswordLoginActivity.Companion> companionProvider, Provider<AccountLoginActivity.Companion> companion2Provider, Provider<LiteOnboardingActivity.Companion> companion3Provider) {
    return new ActivationNavigationFactory(instance, contextProvider, companionProvider, companion2Provider, companion3Provider);
  }

  /**
   * Parameter order must stay Context, password-login companion, account-login companion,
   * lite-onboarding companion, because the same order is forwarded unchanged to
   * provideLoginNavigator.
   */
  public static DeepLinkNavigator provideLoginNavigator(ActivationModule instance, Context context,
      PasswordLoginActivity.Companion companion, AccountLoginActivity.Companion companion2,
      LiteOnboardingActivity.Companion companion3) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginNavigator(context, companion, companion2, companion3));
  }
}
