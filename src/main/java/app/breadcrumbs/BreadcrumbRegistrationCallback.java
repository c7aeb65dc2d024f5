package app.breadcrumbs;

import androidx.annotation.Nullable;

import app.diagnostics.DiagnosticsLogger;

/**
 * Cannot register breadcrumb handlers; it only logs that registration is not possible.
 */
public class BreadcrumbRegistrationCallback implements BreadcrumbListener {

  /**
   * The event may be null and is never read; every failure logs the same fixed message.
   */
  @Override
  public void onRegistrationFailed(final @Nullable BreadcrumbEvent breadcrumbEvent) {
    DiagnosticsLogger.getInstance()
        .log("Could not register handler for breadcrumbs events.");
  }
}
