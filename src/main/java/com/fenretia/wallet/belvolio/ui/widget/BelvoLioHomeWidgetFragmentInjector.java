package com.fenretia.wallet.belvolio.ui.widget;

/**
 * The fragment component of the widget's host is cast to this type before the home widget is injected.
 */
public interface BelvoLioHomeWidgetFragmentInjector {
  void injectBelvoLioHomeWidgetFragment(BelvoLioHomeWidgetFragment belvoLioHomeWidgetFragment);
}
