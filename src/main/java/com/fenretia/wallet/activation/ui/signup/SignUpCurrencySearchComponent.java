package com.fenretia.wallet.activation.ui.signup;

public interface SignUpCurrencySearchComponent {

  /**
   * Called once per activity from injectActivity to fill SignUpCurrencySearchActivity's fields.
   */
  void inject(SignUpCurrencySearchActivity activity);
}
