package activation.di;

import android.content.Context;

import com.fenretia.wallet.activation.di.ActivationModule;
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingActivity;
import com.fenretia.wallet.activation.ui.login.AccountLoginActivity;
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity;

import app.auth.DeepLinkNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivationNavigationFactory implements Factory<DeepLinkNavigator> {
  /**
   * After the Context, the three companions reach provideLoginNavigator in this order: password
   * login, account login, then lite onboarding. Their types differ, so a swap fails to compile.
   */
  public static DeepLinkNavigator provideLoginNavigator(ActivationModule instance, Context context,
      PasswordLoginActivity.Companion companion, AccountLoginActivity.Companion companion2,
      LiteOnboardingActivity.Companion companion3) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginNavigator(context, companion, companion2, companion3));
  }
}
