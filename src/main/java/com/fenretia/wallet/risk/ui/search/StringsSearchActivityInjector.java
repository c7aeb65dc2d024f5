/*
 * Contract the activity component implements to inject a StringsSearchActivity instance.
 */
package com.fenretia.wallet.risk.ui.search;

public interface StringsSearchActivityInjector {
  void inject(StringsSearchActivity activity);
}
