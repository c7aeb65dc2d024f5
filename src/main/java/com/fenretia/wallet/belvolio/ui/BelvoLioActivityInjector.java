package com.fenretia.wallet.belvolio.ui;

/**
 * The object returned by generatedComponent() is cast to this type before the activity is injected.
 */
public interface BelvoLioActivityInjector {
  void injectBelvoLioActivity(BelvoLioActivity belvoLioActivity);
}
