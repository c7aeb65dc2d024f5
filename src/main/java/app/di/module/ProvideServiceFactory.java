package app.di.module;

import navigation2.InAppNavigation;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideServiceFactory implements Factory<InAppNavigation> {

  /**
   * The InAppNavigation comes from the module's provideNavigationSource, via Preconditions.checkNotNullFromProvides.
   */
  public static InAppNavigation provideService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationSource());
  }


}
