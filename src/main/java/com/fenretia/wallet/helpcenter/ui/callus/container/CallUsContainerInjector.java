package com.fenretia.wallet.helpcenter.ui.callus.container;

/**
 * CallUsContainerBaseActivity casts the object from generatedComponent to this type before injecting.
 */
public interface CallUsContainerInjector {
  void injectCallUsContainerActivity(CallUsContainerActivity callUsContainerActivity);
}
