package com.fenretia.wallet.prepaid.ui.pin.show;

/**
 * inject() casts generatedComponent() to this type, so the component must implement it.
 */
public interface PinShowInjector {
  void inject(PrepaidCardShowPinActivity activity);
}
