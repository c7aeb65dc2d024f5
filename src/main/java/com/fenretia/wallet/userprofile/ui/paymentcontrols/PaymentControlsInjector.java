package com.fenretia.wallet.userprofile.ui.paymentcontrols;

/**
 * Implemented by whatever generatedComponent() returns. injectMembers calls it at most once per activity.
 */
public interface PaymentControlsInjector {
  void inject(PaymentControlsActivity instance);
}
