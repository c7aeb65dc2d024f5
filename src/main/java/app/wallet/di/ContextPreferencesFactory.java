package app.wallet.di;

import android.content.Context;

import session.ConnectionStatus;

public final class ContextPreferencesFactory implements ur.d<ConnectionStatus> {
  /**
   * Forwards the Context to provideLocationSource and passes the result through ur.g.d.
   */
  public static ConnectionStatus provideLocationSource(WalletDataModule instance, Context context) {
    return ur.g.d(instance.provideLocationSource(context));
  }
}
