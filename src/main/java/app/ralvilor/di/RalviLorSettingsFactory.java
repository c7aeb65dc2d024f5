package app.ralvilor.di;

import valmerel.RalviLorSessionHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RalviLorSettingsFactory implements Factory<RalviLorSessionHolder> {
  /**
   * The session holder is whatever the module's provideRalviLorProvider returns.
   */
  public static RalviLorSessionHolder provideRalviLorSettings(RalviLorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRalviLorProvider());
  }
}
