/*
 * Factory for InAppNavigation that needs only the AppModule. get forwards the module to the static
 * provideService, and create wraps the constructor. Each get asks the module again, and a null
 * result raises NullPointerException.
 */
package app.di.module;

import navigation2.InAppNavigation;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideServiceFactory implements Factory<InAppNavigation> {
  private final AppModule module;

  public ProvideServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public InAppNavigation get() {
    return provideService(module);
  }

  public static ProvideServiceFactory create(AppModule module) {
    return new ProvideServiceFactory(module);
  }


  /**
   * The InAppNavigation comes from the module's provideNavigationSource, via Preconditions.checkNotNullFromProvides.
   */
  public static InAppNavigation provideService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationSource());
  }


}
