package com.fenretia.wallet.risk.ui.uslimits;

/**
 * The object from generatedComponent() is cast to this type before injecting.
 */
public interface UsLimitsOptionsInjector {

  void inject(UsLimitsOptionsActivity activity);

}
