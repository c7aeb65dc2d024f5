package com.fenretia.wallet.dashboard.ui.editwidgets;

/**
 * HiltEditWidgetsActivity.inject() casts the generatedComponent() result to this type.
 */
public interface EditWidgetsActivityInjector {
  void injectEditWidgetsActivity(EditWidgetsActivity editWidgetsActivity);
}
