package app.wallet.di;

import android.content.Context;

import session.ConnectionStatus;
import inject.Factory;
import dagger.internal.Preconditions;

public final class ContextPreferencesFactory implements Factory<ConnectionStatus> {
  /**
   * Forwards the Context to provideLocationSource and passes the result through Preconditions.checkNotNullFromProvides.
   */
  public static ConnectionStatus provideLocationSource(WalletDataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationSource(context));
  }
}
