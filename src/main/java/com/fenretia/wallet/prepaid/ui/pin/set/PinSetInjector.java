package com.fenretia.wallet.prepaid.ui.pin.set;

/**
 * generatedComponent() is cast to this interface, so the component must implement it.
 */
public interface PinSetInjector {
  void inject(PrepaidCardSetPinActivity activity);
}
