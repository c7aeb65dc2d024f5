package app.wallet.di;

import android.content.Context;

import session.ThreeStringSource;

public final class ContextStoreFactory implements ur.d<ThreeStringSource> {
  /**
   * Forwards the Context to the module's provideAuthCache and passes the result through ur.g.d.
   */
  public static ThreeStringSource provideAuthCache(WalletDataModule instance, Context context) {
    return ur.g.d(instance.provideAuthCache(context));
  }
}
