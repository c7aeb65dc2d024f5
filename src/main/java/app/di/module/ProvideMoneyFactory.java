package app.di.module;

import analytics.Logger2;

/**
 * Returns the module's provideAnalyticsLogger result after passing it through ur.g.d.
 */
public final class ProvideMoneyFactory implements ur.d<Logger2> {

  public static Logger2 provideMoney(AppModule instance) {
    return ur.g.d(instance.provideAnalyticsLogger());
  }


}
