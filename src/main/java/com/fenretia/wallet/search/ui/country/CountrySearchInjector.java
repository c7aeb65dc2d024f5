package com.fenretia.wallet.search.ui.country;

/**
 * The object from generatedComponent() is cast to this type before injecting.
 */
public interface CountrySearchInjector {

  void inject(CountrySearchActivity activity);

}
