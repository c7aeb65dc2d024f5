package com.fenretia.wallet.dashboard.ui.maintenance;

/**
 * HiltMaintenanceActivity.inject() casts the yM() result to this type.
 */
public interface MaintenanceActivityInjector {
  void injectMaintenanceActivity(MaintenanceActivity maintenanceActivity);
}
