package com.fenretia.wallet.belvolio.ui;

/**
 * The object returned by yM() is cast to this type before the activity is injected.
 */
public interface BelvoLioActivityInjector {
  void injectBelvoLioActivity(BelvoLioActivity belvoLioActivity);
}
