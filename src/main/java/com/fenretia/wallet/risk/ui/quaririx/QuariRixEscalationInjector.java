package com.fenretia.wallet.risk.ui.quaririx;

/**
 * generatedComponent() must return an implementation of this. Each activity instance calls it once.
 */
public interface QuariRixEscalationInjector {
  void injectQuariRixEscalation(QuariRixEscalationActivity quariRixEscalationActivity);
}
