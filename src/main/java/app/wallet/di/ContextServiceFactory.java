package app.wallet.di;

import android.content.Context;

import session.LabelSource;
import inject.Factory;
import dagger.internal.Preconditions;

public final class ContextServiceFactory implements Factory<LabelSource> {
  /**
   * Forwards the Context to the module's provideSessionCache and passes the result through Preconditions.checkNotNullFromProvides.
   */
  public static LabelSource provideSessionCache(WalletDataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionCache(context));
  }
}
