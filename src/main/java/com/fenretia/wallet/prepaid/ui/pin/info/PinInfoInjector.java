package com.fenretia.wallet.prepaid.ui.pin.info;

/**
 * inject() casts generatedComponent() to this interface; the component must implement it.
 */
public interface PinInfoInjector {
  void inject(PrepaidCardSetPinInfoActivity activity);
}
