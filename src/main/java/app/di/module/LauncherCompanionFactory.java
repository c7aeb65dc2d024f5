package app.di.module;

import com.solvibex.skrillpayments.v2.ui.launcher.LauncherActivity;

public final class LauncherCompanionFactory implements ur.d<LauncherActivity.Companion> {

  /**
   * Supplies LauncherActivity.Companion from the module's provideLauncherCompanion, via ur.g.d.
   */
  public static LauncherActivity.Companion provideLauncherCompanion(AppModule instance) {
    return ur.g.d(instance.provideLauncherCompanion());
  }


}
