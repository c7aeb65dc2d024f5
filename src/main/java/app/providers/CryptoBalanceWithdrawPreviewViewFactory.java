/*
 * Dagger factory that builds a new CryptoBalanceWithdrawPreviewView on each get by passing the
 * SafeBrowsingHelper from its provider to the view's constructor.
 */
package app.providers;

import app.factory.SafeBrowsingHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CryptoBalanceWithdrawPreviewViewFactory implements Factory<CryptoBalanceWithdrawPreviewView> {
  private final Provider<SafeBrowsingHelper> provider;

  public CryptoBalanceWithdrawPreviewViewFactory(Provider<SafeBrowsingHelper> provider) {

    this.provider = provider;
  }

  public static CryptoBalanceWithdrawPreviewViewFactory create(Provider<SafeBrowsingHelper> provider) {
    return new CryptoBalanceWithdrawPreviewViewFactory(provider);
  }

  public static CryptoBalanceWithdrawPreviewView newInstance(SafeBrowsingHelper cryptoBalance) {
    // Unlike the module-backed factories, no null check is made here; a constructor call itself
    // cannot return null.
    return new CryptoBalanceWithdrawPreviewView(cryptoBalance);
  }

  @Override
  public CryptoBalanceWithdrawPreviewView get() {

    return newInstance(provider.get());
  }
}
