package com.fenretia.wallet.risk.ui.quaririx;

/**
 * generatedComponent() must return an implementation of this. Each activity instance calls it once.
 */
public interface QuariRixStartInjector {
  void injectQuariRixStart(QuariRixStartActivity quariRixStartActivity);
}
