/*
 * Factory for the launcher screen's companion object. get forwards the stored AppModule to the
 * static provideLauncherCompanion, and create is just shorthand for the constructor. Nothing is
 * cached here, so each get call goes back to the module.
 */
package app.di.module;

import com.solvibex.skrillpayments.v2.ui.launcher.LauncherActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LauncherCompanionFactory implements Factory<LauncherActivity.Companion> {
  private final AppModule module;

  public LauncherCompanionFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LauncherActivity.Companion get() {
    return provideLauncherCompanion(module);
  }

  public static LauncherCompanionFactory create(AppModule module) {
    return new LauncherCompanionFactory(module);
  }

  /**
   * Supplies LauncherActivity.Companion from the module's provideLauncherCompanion, via Preconditions.checkNotNullFromProvides.
   */
  public static LauncherActivity.Companion provideLauncherCompanion(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLauncherCompanion());
  }


}
