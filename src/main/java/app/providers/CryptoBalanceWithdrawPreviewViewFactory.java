package app.providers;

import app.factory.SafeBrowsingHelper;

import ur.d;
import ur.h_2;

public final class CryptoBalanceWithdrawPreviewViewFactory implements d<CryptoBalanceWithdrawPreviewView> {
  private final h_2<SafeBrowsingHelper> provider;

  public CryptoBalanceWithdrawPreviewViewFactory(h_2<SafeBrowsingHelper> provider) {

    this.provider = provider;
  }

  public static CryptoBalanceWithdrawPreviewViewFactory create(h_2<SafeBrowsingHelper> provider) {
    return new CryptoBalanceWithdrawPreviewViewFactory(provider);
  }

  public static CryptoBalanceWithdrawPreviewView newInstance(SafeBrowsingHelper cryptoBalance) {
    return new CryptoBalanceWithdrawPreviewView(cryptoBalance);
  }

  @Override
  public CryptoBalanceWithdrawPreviewView get() {

    // Queries the provider on every call and wraps the result in a new view, so each caller gets
    // its own view instance.
    return newInstance(provider.get());
  }
}
