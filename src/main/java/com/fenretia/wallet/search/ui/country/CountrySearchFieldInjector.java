package com.fenretia.wallet.search.ui.country;

import session.CountryResolver;

public final class CountrySearchFieldInjector {

  public static void injectNavigator(CountrySearchActivity instance,
    CountryResolver dependency) {
    // Assigns the field directly, so countryNameRepository must not be private.
    instance.countryNameRepository = dependency;
  }
}
