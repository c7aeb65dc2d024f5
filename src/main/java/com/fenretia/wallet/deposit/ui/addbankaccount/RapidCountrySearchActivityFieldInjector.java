/*
 * Stores the supplied CountryResolver in the activity's countryNameRepository field during
 * dependency injection.
 */
package com.fenretia.wallet.deposit.ui.addbankaccount;

import session.CountryResolver;

public final class RapidCountrySearchActivityFieldInjector {
  public static void injectCountrySearchDelegate(RapidCountrySearchActivity instance,
      CountryResolver countrySearchDelegate) {
    instance.countryNameRepository = countrySearchDelegate;
  }
}
