package app.di.module;

import analytics.Logger2;
import inject.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's provideCrashTracker result after passing it through Preconditions.checkNotNullFromProvides.
 */
public final class ProvideMoneyFactory implements Factory<Logger2> {

  public static Logger2 provideMoney(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCrashTracker());
  }


}
