package app.di.module;

import navigation2.InAppNavigation;

public final class ProvideServiceFactory implements ur.d<InAppNavigation> {

  /**
   * The InAppNavigation comes from the module's provideNavigationSource, via ur.g.d.
   */
  public static InAppNavigation provideService(AppModule instance) {
    return ur.g.d(instance.provideNavigationSource());
  }


}
