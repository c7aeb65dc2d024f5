package app.wallet.di;

import session.Clock;

public final class ComponentDelegateFactory implements ur.d<Clock> {
  /**
   * Unlike the other factories here, this one draws on WalletFeatureModule rather than
   * WalletDataModule.
   */
  public static Clock provideWalletFeature(WalletFeatureModule instance) {
    return ur.g.d(instance.provideWalletFeature());
  }
}
