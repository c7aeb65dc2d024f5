package app.wallet.di;

import android.content.Context;

import session.ThreeStringSource;
import inject.Factory;
import dagger.internal.Preconditions;

public final class ContextStoreFactory implements Factory<ThreeStringSource> {
  /**
   * Forwards the Context to the module's provideAuthCache and passes the result through Preconditions.checkNotNullFromProvides.
   */
  public static ThreeStringSource provideAuthCache(WalletDataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthCache(context));
  }
}
