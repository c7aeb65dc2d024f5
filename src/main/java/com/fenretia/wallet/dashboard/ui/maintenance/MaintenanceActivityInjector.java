package com.fenretia.wallet.dashboard.ui.maintenance;

/**
 * HiltMaintenanceActivity.inject() casts the generatedComponent() result to this type.
 */
public interface MaintenanceActivityInjector {
  void injectMaintenanceActivity(MaintenanceActivity maintenanceActivity);
}
