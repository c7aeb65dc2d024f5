package com.fenretia.wallet.deposit.ui.addbankaccount;

/**
 * HiltRapidCountrySearchActivity.inject() casts the generatedComponent() result to this type.
 */
public interface RapidCountrySearchActivityInjector {
  void injectRapidCountrySearchActivity(RapidCountrySearchActivity rapidCountrySearchActivity);
}
