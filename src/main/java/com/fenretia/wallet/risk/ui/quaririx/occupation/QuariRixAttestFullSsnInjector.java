package com.fenretia.wallet.risk.ui.quaririx.occupation;

/**
 * generatedComponent() must return an implementation of this. Each activity instance calls it once.
 */
public interface QuariRixAttestFullSsnInjector {
  void injectAttestFullSsn(QuariRixAttestFullSsnActivity quariRixAttestFullSsnActivity);
}
