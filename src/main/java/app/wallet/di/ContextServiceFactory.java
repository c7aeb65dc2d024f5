package app.wallet.di;

import android.content.Context;

import session.LabelSource;

public final class ContextServiceFactory implements ur.d<LabelSource> {
  /**
   * Forwards the Context to the module's provideSessionCache and passes the result through ur.g.d.
   */
  public static LabelSource provideSessionCache(WalletDataModule instance, Context context) {
    return ur.g.d(instance.provideSessionCache(context));
  }
}
