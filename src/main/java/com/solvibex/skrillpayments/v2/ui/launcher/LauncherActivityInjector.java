package com.solvibex.skrillpayments.v2.ui.launcher;

/**
 * Implemented by the generatedComponent() result; the injecting activity casts to it.
 */
public interface LauncherActivityInjector {
  void inject(LauncherActivity activity);
}
