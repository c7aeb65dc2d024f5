/*
 * Supplies the module's Clock through a static call, throwing via checkNotNullFromProvides if the
 * module returns null.
 */
package app.wallet.di;

import session.Clock;
import inject.Factory;
import dagger.internal.Preconditions;

public final class ComponentDelegateFactory implements Factory<Clock> {
  public static Clock provideWalletFeature(WalletFeatureModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWalletFeature());
  }
}
