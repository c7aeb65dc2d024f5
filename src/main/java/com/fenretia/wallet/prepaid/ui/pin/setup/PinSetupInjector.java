package com.fenretia.wallet.prepaid.ui.pin.setup;

/**
 * The component returned by generatedComponent() must implement this, since inject() casts to it.
 */
public interface PinSetupInjector {
  void inject(PrepaidCardPinSetupActivity activity);
}
