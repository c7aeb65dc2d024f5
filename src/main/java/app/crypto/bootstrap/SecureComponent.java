/*
 * Declares an abstract view type whose subclasses must supply both a store and a
 * SecureComponentConfig.
 */
package app.crypto.bootstrap;

import core.LimitsAndVerificationView;

import store.CryptoAcademyPresenterApi;

public abstract class SecureComponent extends LimitsAndVerificationView {

  public abstract CryptoAcademyPresenterApi getStore();

  public abstract SecureComponentConfig getConfig();
}
