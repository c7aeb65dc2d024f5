package app.ralvilor.di;

import valmerel.RalviLorSessionHolder;

import ur.d;
import ur.g;

public final class RalviLorSettingsFactory implements d<RalviLorSessionHolder> {
  /**
   * The session holder is whatever the module's provideRalviLorProvider returns.
   */
  public static RalviLorSessionHolder provideRalviLorSettings(RalviLorModule instance) {
    return g.d(instance.provideRalviLorProvider());
  }
}
