package com.fenretia.wallet.prepaid.ui.phonenumber;

/**
 * generatedComponent() is cast to this type, so the component must implement it.
 */
public interface PhoneNumberInjector {
  void inject(PrepaidCardPhoneNumberActivity activity);
}
